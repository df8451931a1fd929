/*
 * Draws a five-point XABCD harmonic pattern on a chart, and saves and restores the tool's settings
 * as a pipe-delimited string. drawTools takes five screen points and draws the legs, the dashed
 * links, the filled XAB and BCD triangles and the price-ratio labels in stages, depending on how
 * many points have been placed. Each drawn segment is kept in the inherited m_objLineArray.
 * saveConfigurationString writes fields in the order that loadTemplateObject reads them back. The
 * dialog callbacks (setCheckFlag, setPeriod, setMethodType) update the inherited fields and then
 * call m_objPlotter.start().
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.StringTokenizer;
import java.util.Vector;

public class XABCD extends ToolsAbstractClass {

    /**
     * Set to true once loadTemplateObject has restored a saved tool, and carried over by
     * cloneTool.
     */
    private boolean m_bCheckIfPeriodIsChanged = false;
    /**
     * Carried over by cloneTool.
     */
    private boolean m_bFlag = false;

    public XABCD() {
    }

    /**
     * Builds a drawable tool bound to the given graph, then loads the per-tool defaults from the
     * shared properties.
     */
    public XABCD(TGraph objPlotter) {
        super(objPlotter);
        m_objPath = new GeneralPath();
        // Eight slots, because drawTools stores segments at indexes 0 through 7.
        m_objLineArray = new Line2D[8];
        specialCaseVariables();
    }

    /**
     * Reads the defaults saved under keys of the form "XABCD_<name>", with built-in fallbacks. The
     * defaults agree with each other: template font size index 3 picks "10" from the size list in
     * setMethodType, which matches the FontSize fallback of 10, and template font type 0 picks
     * Verdana.
     */
    @Override
    public void specialCaseVariables() {

        //extension, slider and font parameters of ToolsDialog
        m_objExtensions[0] = Boolean.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "LeftExtension", String.valueOf(false)));
        // Integer.valueOf throws NumberFormatException if a stored value is not an integer;
        // nothing here catches it.
        m_nSliderValue[0] = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "SliderValue", String.valueOf(50)));
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
    }

    /*---------------FUNCTION TO DRAW XABCD WAVE--------------
     * Description: draws the XABCD legs and point labels,
     * the dashed connecting lines with the filled XAB and BCD triangles,
     * and the ratio labels between the legs
     * Return Value: void
     * Parameters: Graphics object from TGraph class
     */
    @Override
    public void drawTools(Vector objDataVector, Graphics gr, int[] nXArray, float[] nYArray, float fPx, float fPy, float fGlobalMin, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {
        m_objPlotter = objPlotter;
        // Ratio labels show three decimals, so 0.6180 becomes "0.618".
        NumberFormat formatter = new DecimalFormat("#0.000");
        Graphics2D gr1 = null;
        Object objStroke = null;
        Font myFont = new Font(m_strFont, m_nStyle, m_nSize);
        gr.setFont(myFont);
        // Metrics for the tool font, used to centre each ratio label on its midpoint.
        FontMetrics objToolsMetric1 = ((Graphics2D) gr).getFontMetrics(myFont);
        // nXArray and nYArray must hold at least five entries (X, A, B, C, D), even when fewer
        // points are placed.
        int X0 = nXArray[0];
        int X1 = nXArray[1];
        int X2 = nXArray[2];
        int X3 = nXArray[3];
        int X4 = nXArray[4];
        float Y0 = nYArray[0];
        float Y1 = nYArray[1];
        float Y2 = nYArray[2];
        float Y3 = nYArray[3];
        float Y4 = nYArray[4];
        // A separate copy of the graphics context gets the thin dashed stroke and the fill colour,
        // so gr keeps the user's line style for the solid legs and the labels.
        gr1 = (Graphics2D) gr.create();
        int[] x1;
        int[] y1;
        setColorWidthAndStyle(gr, objBackGroundColor, objContrastColor);
        // The colour used for the dashed links and the filled triangles. It is derived from the
        // line colour and the slider value.
        Color color = compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
        ((Graphics2D) gr).setStroke(m_objLineStyle);
        // While the first four points coincide, as happens just after the first click, slots 0 to
        // 3 each get the same one-pixel segment so a visible mark is drawn. Point D is not
        // compared.
        if (X0 == X1 && Y0 == Y1 && X1 == X2 && Y1 == Y2 && X2 == X3 && Y2 == Y3) {
            m_objLineArray[0] = new Line2D.Float(X0, Y0 + 1, X1, Y1);
            ((Graphics2D) gr).draw(m_objLineArray[0]);
            m_objLineArray[1] = new Line2D.Float(X0, Y0 + 1, X1, Y1);
            ((Graphics2D) gr).draw(m_objLineArray[1]);
            m_objLineArray[2] = new Line2D.Float(X0, Y0 + 1, X1, Y1);
            ((Graphics2D) gr).draw(m_objLineArray[2]);
            m_objLineArray[3] = new Line2D.Float(X0, Y0 + 1, X1, Y1);
            ((Graphics2D) gr).draw(m_objLineArray[3]);
        } else {
            // Each later leg needs at least that many placed points; bAllPoints forces every leg
            // to be drawn regardless of how many points are placed.
            if (nPointsPlaced >= 1 || bAllPoints) {
                m_objLineArray[0] = new Line2D.Float(X0, Y0, X1, Y1);
                ((Graphics2D) gr).draw(m_objLineArray[0]);
                // drawString positions text by its baseline. A label placed below a point
                // therefore moves down by 10 plus the font size so the glyphs clear the point,
                // while a label above moves up by only 10.
                if (Y0 > Y1) {
                    ((Graphics2D) gr).drawString("X", X0, Y0 + 10 + m_nSize);
                } else {
                    ((Graphics2D) gr).drawString("X", X0, Y0 - 10);
                }
            }
            if (nPointsPlaced >= 2 || bAllPoints) {
                m_objLineArray[1] = new Line2D.Float(X1, Y1, X2, Y2);
                ((Graphics2D) gr).draw(m_objLineArray[1]);
                if (Y1 < Y2) {
                    ((Graphics2D) gr).drawString("A", X1, Y1 - 10);
                } else {
                    ((Graphics2D) gr).drawString("A", X1, Y1 + 10 + m_nSize);
                }
                // The dashed X-to-B link uses a width of 1 with a pattern of 7 pixels on and 10
                // off.
                m_objLineArray[2] = new Line2D.Float(X0, Y0, X2, Y2);
                float[] dash = new float[2];
                dash[0] = 7;
                dash[1] = 10;
                gr1.setStroke(new BasicStroke(1, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, dash, 0.0f));
                gr1.setColor(color);
                gr1.draw(m_objLineArray[2]);
                x1 = new int[]{Math.round(X0), Math.round(X1), Math.round(X2)};
                y1 = new int[]{Math.round(Y0), Math.round(Y1), Math.round(Y2)};
                // Fills the X-A-B triangle with the derived colour. The float Y values are rounded
                // to whole pixels because fillPolygon takes ints.
                gr1.fillPolygon(x1, y1, 3);
                // XMid uses integer division and YMid uses float division. For example, X0=10 and
                // X2=15 give XMid 12, while Y0=10 and Y2=15 give YMid 12.5.
                float XMid = X0 + ((X2 - X0) / 2);
                float YMid = Y0 + ((Y2 - Y0) / 2F);
                // AB move over XA move in price terms. For example, prices 100, 120 and 107.64
                // give |-12.36/20| = 0.618. Equal X and A prices give an infinite or NaN float
                // instead of an exception.
                float ratio = Math.abs((m_objLTP[2] - m_objLTP[1]) / (m_objLTP[1] - m_objLTP[0]));
                // atan2 of midpoint minus B gives the direction from B toward the midpoint, and
                // adding pi reverses it. The result lies in (0, 2pi], which is (0, 360] degrees.
                double d = Math.atan2(YMid - Y2, XMid - X2) + Math.PI;
                double degree = Math.toDegrees(d);
                // Angles strictly between 90 and 270 would draw the text upside down, so they are
                // turned half a circle. A horizontal link gives 180 degrees, which becomes 360 and
                // reads left to right.
                if ((degree > 90) && (degree < 270)) {
                    degree = degree + 180;
                }
                double theta2 = (Math.toRadians(degree));
                String label = formatter.format(ratio);
                // The label width in pixels. Half of it, using integer division, is subtracted so
                // the text is centred on the midpoint.
                int indexof = objToolsMetric1.stringWidth(label);
                ((Graphics2D) gr).rotate(theta2, XMid, YMid);
                if (Y0 > Y1) {
                    ((Graphics2D) gr).drawString(label, XMid - (indexof / 2), YMid + 10 + m_nSize);
                } else {
                    ((Graphics2D) gr).drawString(label, XMid - (indexof / 2), YMid - 10);
                }
                ((Graphics2D) gr).rotate(-theta2, XMid, YMid);
            }
            // Stage three draws the B-to-C leg, the B label, the dashed A-to-C link and the BC/AB
            // ratio.
            if (nPointsPlaced >= 3 || bAllPoints) {
                m_objLineArray[3] = new Line2D.Float(X2, Y2, X3, Y3);
                if (Y2 > Y1) {
                    ((Graphics2D) gr).drawString("B", X2, Y2 + 10 + m_nSize);
                } else {
                    ((Graphics2D) gr).drawString("B", X2, Y2 - 10);
                }
                ((Graphics2D) gr).draw(m_objLineArray[3]);
                m_objLineArray[4] = new Line2D.Float(X1, Y1, X3, Y3);
                float[] dash = new float[2];
                dash[0] = 7;
                dash[1] = 10;
                // This relies on stage two having already set gr1's dashed stroke and colour. That
                // always holds, because any call that reaches this block also meets the stage-two
                // condition.
                gr1.draw(m_objLineArray[4]);
                float XMid = X1 + ((X3 - X1) / 2);
                float YMid = Y1 + ((Y3 - Y1) / 2F);
                // BC move over AB move, in the same form as the XAB ratio above.
                float ratio = Math.abs((m_objLTP[3] - m_objLTP[2]) / (m_objLTP[2] - m_objLTP[1]));
                double d = Math.atan2(YMid - Y3, XMid - X3) + Math.PI;
                double degree = Math.toDegrees(d);
                if ((degree > 90) && (degree < 270)) {
                    degree = degree + 180;
                }
                double theta2 = (Math.toRadians(degree));
                String label = formatter.format(ratio);
                int indexof = objToolsMetric1.stringWidth(label);
                ((Graphics2D) gr).rotate(theta2, XMid, YMid);
                // The label side here is the reverse of the XAB label test: it goes above the link
                // when B is lower on screen than C.
                if (Y2 > Y3) {
                    ((Graphics2D) gr).drawString(label, XMid - (indexof / 2), YMid - 10);
                } else {
                    ((Graphics2D) gr).drawString(label, XMid - (indexof / 2), YMid + 10 + m_nSize);
                }
                ((Graphics2D) gr).rotate(-theta2, XMid, YMid);
            }
            if (nPointsPlaced >= 4 || bAllPoints) {
                // Stage four draws the C-to-D leg, the C and D labels, the dashed B-to-D and
                // X-to-D links, the filled B-C-D triangle and two ratios.
                m_objLineArray[5] = new Line2D.Float(X3, Y3, X4, Y4);
                ((Graphics2D) gr).draw(m_objLineArray[5]);
                if (Y3 > Y2) {
                    ((Graphics2D) gr).drawString("C", X3, Y3 + 10);
                } else {
                    ((Graphics2D) gr).drawString("C", X3, Y3 - 10);
                }
                // The D label is shifted 10 pixels to the right of the point so it does not sit on
                // the end of the leg.
                if (Y4 > Y3) {
                    ((Graphics2D) gr).drawString("D", X4 + 10, Y4 + 10);
                } else {
                    ((Graphics2D) gr).drawString("D", X4 + 10, Y4 - 10);
                }
                m_objLineArray[6] = new Line2D.Float(X2, Y2, X4, Y4);
                gr1.draw(m_objLineArray[6]);
                // The last slot holds the X-to-D link, which the XD ratio label further down is
                // drawn along.
                m_objLineArray[7] = new Line2D.Float(X0, Y0, X4, Y4);
                gr1.draw(m_objLineArray[7]);
                x1 = new int[]{Math.round(X2), Math.round(X3), Math.round(X4)};
                y1 = new int[]{Math.round(Y2), Math.round(Y3), Math.round(Y4)};
                gr1.fillPolygon(x1, y1, 3);
                float XMid = X2 + ((X4 - X2) / 2);
                float YMid = Y2 + ((Y4 - Y2) / 2F);
                // CD move over BC move.
                float ratio = Math.abs((m_objLTP[4] - m_objLTP[3]) / (m_objLTP[3] - m_objLTP[2]));
                double d = Math.atan2(YMid - Y4, XMid - X4) + Math.PI;
                double degree = Math.toDegrees(d);
                if ((degree > 90) && (degree < 270)) {
                    degree = degree + 180;
                }
                double theta2 = (Math.toRadians(degree));
                String label = formatter.format(ratio);
                int indexof = objToolsMetric1.stringWidth(label);
                ((Graphics2D) gr).rotate(theta2, XMid, YMid);
                if (Y4 > Y3) {
                    ((Graphics2D) gr).drawString(label, XMid - (indexof / 2), YMid + 10 + m_nSize);
                } else {
                    ((Graphics2D) gr).drawString(label, XMid - (indexof / 2), YMid - 10);
                }
                ((Graphics2D) gr).rotate(-theta2, XMid, YMid);
                XMid = X0 + ((X4 - X0) / 2);
                YMid = Y0 + ((Y4 - Y0) / 2F);
                // AD move over XA move. For example, prices 100, 120 and D=104 give
                // |(104-120)/(120-100)| = 0.8.
                ratio = Math.abs((m_objLTP[4] - m_objLTP[1]) / (m_objLTP[1] - m_objLTP[0]));
                d = Math.atan2(YMid - Y4, XMid - X4) + Math.PI;
                degree = Math.toDegrees(d);
                if ((degree > 90) && (degree < 270)) {
                    degree = degree + 180;
                }
                theta2 = (Math.toRadians(degree));
                label = formatter.format(ratio);
                indexof = objToolsMetric1.stringWidth(label);
                myFont = ((Graphics2D) gr).getFont();
                ((Graphics2D) gr).setFont(myFont);
                ((Graphics2D) gr).rotate(theta2, XMid, YMid);
                if (Y0 < Y4) {
                    ((Graphics2D) gr).drawString(label, XMid - (indexof / 2), YMid + 10 + m_nSize);
                } else {
                    ((Graphics2D) gr).drawString(label, XMid - (indexof / 2), YMid - 10);
                }
                ((Graphics2D) gr).rotate(-theta2, XMid, YMid);
            }
        }
    }

    @Override
    public String getIndicatorClassName() {
        // The key prefix for the saved properties and the name passed to initializeVariable when a
        // template is loaded.
        return "XABCD";
    }

    @Override
    public short getNoOfPointsTool() {
        // The five points are X, A, B, C and D, which matches the five array indexes drawTools
        // reads.
        return 5;
    }

    @Override
    public String saveConfigurationString() {
        // Produces "#|3|<class>", then m_nNoOfUnits index strings, the same number of prices,
        // width, two dash values, colour and tick type. After those come the system-format
        // indexes, font style, size and name, X value, five chart fields, custom days, template
        // font size, slider value, background colour and subtype.
        String strLTP = "";
        String strIndex = "";
        String strIndexInSystemFormat = "";
        String strValPair = "";
        for (int i = 0, total = m_nNoOfUnits; i < total; i++) {
            strIndex += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i]);
            strLTP += "|" + String.valueOf(m_objLTP[i]);
        }

        for (int i = 0, total = m_nNoOfUnits; i < total; i++) {
            // Each entry starts with "|", so the block joins directly onto the tick type in the
            // return string.
            strIndexInSystemFormat += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
        }

        String strLineWidth = String.valueOf(m_nLineWidth);
        String strDash0 = String.valueOf(m_objDashPattern[0]);
        String strDash1 = String.valueOf(m_objDashPattern[1]);
        // A missing colour falls back to the Fibonacci colour. The field itself is overwritten,
        // not just the saved text.
        if (m_objLineColor == null) {
            m_objLineColor = m_objFiboColor;
        }
        String strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);
        if (m_objBackGroundColor == null) {
            m_objBackGroundColor = m_objFiboColor;
        }
        String strCustom2 = GeneralMethods.getStringFromColor(m_objBackGroundColor);
        // The "3" is the version token that loadTemplateObject parses and then skips.
        return "#|" + String.valueOf(3) + "|" + this.getClass().getName()
                + strIndex + strLTP + "|" + strLineWidth + "|" + strDash0 + "|" + strDash1 + "|" + strLineColor + "|" + m_nToolTickType
                + strIndexInSystemFormat + "|" + m_nStyle + "|" + m_nSize + "|" + m_strFont + "|" + m_nXValue + "|"
                + m_nChartType + "|" + m_nChartPeriod + "|" + m_strChartDuration
                + "|" + m_bX_Tick_flag + "|" + m_strPopupString + "|" + m_nCustomDays + "|" + m_nTemplateFontSize + "|" + m_nSliderValue[0] + "|" + strCustom2 + "|" + m_nSubType;
    }

    @Override
    public void loadTemplateObject(String strTemplate, TGraph apnaGraph) {
        try {
            // Resets the shared fields and allocates arrays sized for five points before any
            // tokens are read.
            initializeVariable(apnaGraph, getNoOfPointsTool(), getIndicatorClassName());
            m_objLineArray = new Line2D[8];
            // StringTokenizer drops empty fields, so every saved field must be non-empty for the
            // positions below to line up.
            StringTokenizer value = new StringTokenizer(strTemplate, "|");
            // skip the version number and the class name
            Integer.parseInt(value.nextToken());
            value.nextToken();
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objIndexInDateOrTimeFormat[i] = value.nextToken();
            }
            for (int i = 0; i < m_nNoOfUnits; i++) {
                m_objLTP[i] = Float.parseFloat(value.nextToken());
            }
            m_nLineWidth = Float.parseFloat(value.nextToken());
            m_objDashPattern[0] = Float.parseFloat(value.nextToken());
            m_objDashPattern[1] = Float.parseFloat(value.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(value.nextToken());
            // The trailing groups are optional, so shorter strings from older formats still load.
            // A group that starts but runs out of tokens throws NoSuchElementException, which is
            // caught below.
            if (value.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(value.nextToken());
                for (int i = 0; i < m_nNoOfUnits; i++) {
                    m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(value.nextToken());
                }
            }
            if (value.hasMoreTokens()) {
                m_nStyle = Integer.parseInt(value.nextToken());
                m_nSize = Integer.parseInt(value.nextToken());
                m_strFont = value.nextToken();
            }
            if (value.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(value.nextToken());
            }
            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (m_nToolTickType != -1 && value.hasMoreTokens()) {
                // Passes over chart type, period, duration, X flag and popup text, which are the
                // five chart fields written by saveConfigurationString.
                for (int i = 0; i < 5; i++) {
                    value.nextToken();
                }
                if (value.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(value.nextToken());
                }
            }
            // For tick type -1 the five chart fields come from the string itself.
            if ((m_nToolTickType == -1) && (value.hasMoreTokens())) {
                m_nChartType = Short.parseShort(value.nextToken());
                m_nChartPeriod = Integer.parseInt(value.nextToken());
                m_strChartDuration = value.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(value.nextToken());
                m_strPopupString = value.nextToken();
                if (value.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(value.nextToken());
                }
            } else if (m_nToolTickType > 0) {
                String strType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strType).m_nChartType;
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strType).m_nChartPeriod;
                m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strType).m_bXFlag;
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strType, m_bX_Tick_flag, m_nCustomDays);
            }
            setIndexFromDateOrTime();
            m_bCheckIfPeriodIsChanged = true;
            if (value.hasMoreTokens()) {
                m_nTemplateFontSize = Integer.parseInt(value.nextToken());
            }
            if (value.hasMoreTokens()) {
                m_nSliderValue[0] = Integer.valueOf(value.nextToken());
            }
            if (value.hasMoreTokens()) {
                m_objBackGroundColor = GeneralMethods.getColorFromString(value.nextToken());
            }
            if (value.hasMoreTokens()) {
                m_nSubType = Integer.parseInt(value.nextToken());
            }
            setIndexFromDateOrTime();
            // Rebuilds the line stroke from the loaded width and dash pattern, so drawTools uses
            // the restored style.
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);
        } catch (Exception e) {
            System.out.println("Harmonics XABCD : LoadTemplateObject" + e.getMessage());
        }
    }

    @Override
    public boolean getCheckFlag(int nModifyDialogNo) {
        if (nModifyDialogNo == 1) {
            return m_objExtensions[nModifyDialogNo - 1];
        } else {
            return m_objExtensions[nModifyDialogNo - 1];
        }
    }

    @Override
    public void setCheckFlag(boolean m_bDefaultValues, int nDialogType) {
        // Types 1 and 2 store an extension flag in slot 0 or 1, and type 3 stores nothing. All
        // three call start() and show the frame, and then start() runs again at the end of the
        // method.
        if (nDialogType == 1) {
            m_objExtensions[0] = m_bDefaultValues;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nDialogType == 2) {
            m_objExtensions[1] = m_bDefaultValues;
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nDialogType == 3) {
            m_objPlotter.start();
            m_objFrame.setVisible(true);
        } else if (nDialogType == 100) {
            this.m_bDefaultValues = m_bDefaultValues;
            // The tag and value arrays are parallel, 12 entries each in the same order. The tag
            // names match the key suffixes read by specialCaseVariables.
            String[] savePropertyTagList = {"Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle", "TemplateFontSize", "SetDefault", "SliderValue"};
            Object[] savePropertyValueList = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont, m_nTemplateFontType,
                m_nTemplateFontStyle, m_nTemplateFontSize, this.m_bDefaultValues, m_nSliderValue[0]};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, savePropertyTagList, savePropertyValueList, getIndicatorClassName());
        }
        m_objPlotter.start();
    }

    @Override
    public void setPeriod(float[] m_objPeriodArray, int nIndex) {
        if (nIndex == 0) {
            m_objIndex[0] = (int) m_objPeriodArray[0];
        } else if (nIndex == 1) {
            m_objIndex[2] = (int) m_objPeriodArray[1];
        } else if (nIndex == 2) {
            m_objIndex[1] = (int) m_objPeriodArray[2];
        } else if (nIndex == 3) {
            m_objLTP[0] = m_objPeriodArray[3];
        } else if (nIndex == 4) {
            m_objLTP[2] = m_objPeriodArray[4];
        } else if (nIndex == 5) {
            m_objLTP[1] = m_objPeriodArray[5];
        }
        // Recomputes the drawing positions from the updated index array before redrawing.
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }

    @Override
    public String getComponentsList() {
        String str;
        str = "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Color")
                + "#|" + "5002" + "|" + "0"
                + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width")
                + "#|" + "5004" + "|" + "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5"
                + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1"
                + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style")
                + "#|" + "5004" + "|" + "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4"
                + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1]
                + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("FontSize")
                + "#|" + "5004" + "|" + "0" + "|" + "8" + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30"
                + "|" + String.valueOf(m_nTemplateFontSize)
                + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Font")
                + "#|" + "5004" + "|" + "0" + "|" + "2" + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed"
                + "|" + String.valueOf(m_nTemplateFontType)
                + "#|" + "5001" + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Tool Background")
                + "#|" + "5007" + "|" + "0";
        return str;
    }

    @Override
    public void setMethodType(int m_nTemplateFontStyle, int nFlag) {
        if (nFlag == 1) {
            this.m_nTemplateFontStyle = m_nTemplateFontStyle;
            // Maps the dialog order to java.awt.Font constants: 0 to PLAIN, 1 to ITALIC (2), 2 to
            // BOLD (1) and 3 to BOLD|ITALIC (3). Any other index leaves m_nStyle unchanged.
            if (m_nTemplateFontStyle == 0) {
                m_nStyle = 0;
            } else if (m_nTemplateFontStyle == 1) {
                m_nStyle = 2;
            } else if (m_nTemplateFontStyle == 2) {
                m_nStyle = 1;
            } else if (m_nTemplateFontStyle == 3) {
                m_nStyle = 3;
            }
        } else if (nFlag == 2) {
            m_nTemplateFontType = m_nTemplateFontStyle;
            String str = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed";
            String[] arr = str.split("~");
            // An index outside the eight names throws ArrayIndexOutOfBoundsException.
            this.m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, arr[m_nTemplateFontStyle]);
        } else {
            m_nTemplateFontSize = m_nTemplateFontStyle;
            String str = "4~6~8~10~12~14~16~18~20~22~24~26~28~30";
            String[] arr = str.split("~");
            // The index selects a point size. For example, index 3 gives 10 and index 0 gives 4.
            m_nSize = Integer.valueOf(arr[m_nTemplateFontStyle]);
        }
        m_objPlotter.start();
    }

    @Override
    public void cloneTool(Tools DestinationObject) {
        // The argument must be an XABCD, or the cast throws. Values flow from the argument into
        // this object.
        XABCD destinationObject = (XABCD) DestinationObject;
        initializeCloneVariables(destinationObject);
        this.m_bCheckIfPeriodIsChanged = destinationObject.m_bCheckIfPeriodIsChanged;
        this.m_bFlag = destinationObject.m_bFlag;
        // A fresh array, so the two tools never share drawn segments.
        this.m_objLineArray = new Line2D[8];
        this.m_strFont = destinationObject.m_strFont;
        this.m_nStyle = destinationObject.m_nStyle;
        this.m_nSize = destinationObject.m_nSize;
        this.m_nTemplateFontType = destinationObject.m_nTemplateFontType;
        this.m_nTemplateFontStyle = destinationObject.m_nTemplateFontStyle;
        this.m_nTemplateFontSize = destinationObject.m_nTemplateFontSize;
        // Copies only the first slider value, not the array.
        this.m_nSliderValue[0] = destinationObject.m_nSliderValue[0];
    }

    @Override
    public float getValueForPivotpointIntraDay(int i, int i0) {
        // Always 0 for this tool.
        return 0;
    }
}
