/*
 * Draws a multi-line text note on a chart at one anchor point, with optional underline or border,
 * and lets the user edit the text in a separate window. drawTools paints the lines from the stored
 * text and rebuilds the path that contains uses for hit testing. Typing in the editor's text area
 * updates the stored text and calls start on the plotter, as do setPeriod and setMethodType.
 * saveConfigurationString and loadTemplateObject write and read the same '|'-separated field
 * order. setCheckFlag stores the current settings as defaults, which specialCaseVariables reads
 * back in the constructor.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Implements KeyListener so the editor's text area can push each edit straight into the drawn
 * text.
 */
class TextTool extends ToolsAbstractClass implements KeyListener{

    /**
     * Text shown on the chart; lines are split on '\n'. It starts as a single space, so a new tool
     * has one line to draw and to show in the editor.
     */
    private String m_strTextString = " ";

    /**
     * Editor text area, 15 rows by 40 columns; its key events feed m_strTextString once
     * setTextLayout has registered this tool as a listener.
     */
    private JTextArea m_objTextArea = new JTextArea(15, 40);

    /**
     * True until the editor window has been opened once by drawTools; loading from a template
     * clears it so no editor pops up.
     */
    private boolean m_bFrameCheck;

    /**
     * Index into the None~UnderLine~Border list shown in the configuration panel; it mirrors
     * m_nUnderlineAndRectangleOption.
     */
    private int m_nTemplateStyleOptions;

    /**
     * Decoration code: 101 underlines each line, 102 draws a border, and any other value, such as
     * 100 for None or the default 0, draws neither.
     */
    private int m_nUnderlineAndRectangleOption;
    /**
    * Constructor
    */
    public TextTool() {
    }
    /**
     * Constructor
     */
    public TextTool(TGraph objGraph) {
        // Sets up the state the base class keeps for the graph, then opens the editor on first
        // draw and starts with an empty hit path.
        super(objGraph);
        m_bFrameCheck = true;
        m_objPath = new GeneralPath();
        m_objTextArea.setText(m_strTextString);
        // Reads the saved defaults, which are needed before the first draw builds its Font.
        specialCaseVariables();
    }

     /**
      * Each value is read from the shared properties under a key made of the tool name and a
      * suffix, for example "TextTool_FontSize", falling back to Verdana, plain style, size 10 and
      * template size index 3 when no default was stored.
      */
     public void specialCaseVariables() {
        m_strFont = String.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "Font", "Verdana"));
        m_nStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontStyle", String.valueOf(0)));
        m_nSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "FontSize", String.valueOf(10)));
        m_nTemplateStyleOptions = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "StyleOption", String.valueOf(0)));
        m_nTemplateFontType = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontType", String.valueOf(0)));
        m_nTemplateFontStyle = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontStyle", String.valueOf(0)));
        m_nTemplateFontSize = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "TemplateFontSize", String.valueOf(3)));
        m_nUnderlineAndRectangleOption = Integer.valueOf(TGraph.m_objProperties.getProperty(getIndicatorClassName() + "_" + "UnderlineAndRectangle", String.valueOf(0)));
    }
    /**
     * To draw the Tool
     *
     * @param Vect
     * 			Vector
     * @param g
     * 			Graphics
     * @param xset
     * 			int[]
     * @param yset
     * 			float[]
     * @param fPx
     * 			float
     * @param fPy
     * 			float
     * @param fMinPrice
     * 			float
     * @param bAllPoints
     * 			boolean
     * @param nWidth
     * 			int
     * @param nHeight
     * 			int
     * @param objBackGroundColor
     * 			Color
     * @param objContrastColor
     * 			Color
     * @param nPointsPlaced
     * 			int

     */
    public void drawTools(Vector Vect, Graphics g, int[] xset, float[] yset, float fPx, float fPy, float fMinPrice, boolean bAllPoints, int nWidth, int nHeight, Color objBackGroundColor, Color objContrastColor, int nPointsPlaced, Plotter objPlotter) {
        // Keeps the plotter so later editor and panel changes can call start on it.
        this.m_objPlotter = objPlotter;
        int nPx = xset[0];
        // The anchor y is the baseline of the first line; nPy1 keeps it for the box top while nPy
        // moves down line by line.
        float nPy = yset[0];
        float nPy1 = nPy;
        float nFontHeight = 0;
        Font objFont = new Font(m_strFont, m_nStyle, m_nSize);
        g.setFont(objFont);
        FontMetrics objFontMetrics = g.getFontMetrics(objFont);
        setColorWidthAndStyle(g, objBackGroundColor, objContrastColor);
        // This maps the pixel x to a bar index by rounding up. For example, with nPx = 25 and
        // fPx = 10, ceil(2.5) = 3, and a plotter start index of 40 gives 43.
        m_objDrawingIndex[0] = Math.abs(m_nStartIndexFromPlotter + (Math.round((float)(Math.ceil(nPx / fPx)))));
        // Each pass draws one line, tracks the line with the most characters for the box width,
        // and grows the box height by one line height plus one pixel. With a line height of 13 and
        // three lines, baselines sit at y, y+14 and y+28, and nFontHeight ends at 42.
        String[] strText = m_strTextString.split("\n");
        String str = "";
        int max = 0;
        String strfinal = "";
        Rectangle2D rect = new Rectangle2D.Float();
        for (int i = 0; i < strText.length; i++) {
            str = strText[i];
            if (str.length() > max) {
                max = str.length();
                strfinal = str;
            }
            g.drawString(str, nPx, (int) nPy);
            // Underline sits two pixels below the baseline and spans the pixel width of this line.
            Line2D.Float objLine = new Line2D.Float(nPx, nPy + 2, nPx + objFontMetrics.stringWidth(str), nPy + 2);
            nPy += (objFontMetrics.getHeight()) + 1;
            nFontHeight += (objFontMetrics.getHeight()) + 1;
            // The path is reset each pass, so after the loop it holds only the last rectangle,
            // which by then spans every line.
            m_objPath = new GeneralPath();
            // Box top is one line height above the first baseline and its left edge two pixels
            // left of the text, so the box encloses the glyphs rather than starting at the
            // baseline.
            rect.setRect(nPx - 2, nPy1 - objFontMetrics.getHeight(), objFontMetrics.stringWidth(strfinal + 2) + 2, nFontHeight);
            ((Graphics2D) g).setStroke(m_objLineStyle);
            if (m_nUnderlineAndRectangleOption == 101) {
                ((Graphics2D) g).draw(objLine);
            }
            m_objPath.append(rect, true);
        }
           // The border is drawn once after the loop, when the box already covers all lines, and
           // two pixels taller than the hit box.
           if (m_nUnderlineAndRectangleOption == 102){
                m_objPath = new GeneralPath();
                rect.setRect(nPx - 2, nPy1 - objFontMetrics.getHeight(), objFontMetrics.stringWidth(strfinal + 2) + 2, nFontHeight + 2);
                ((Graphics2D) g).draw(rect);
        }
        ((Graphics2D) g).setStroke(m_objLineStyle);
        // The final rectangle makes the whole text block clickable for contains with type 0.
        m_objPath.append(rect, true);
        // The editor window opens only once, on the first draw of the whole tool.
        if (m_bFrameCheck && bAllPoints) {
            setTextLayout();
            m_objFrame.setVisible(true);
            m_bFrameCheck = false;
        }
    }
    /**
     * Builds the editor window: the scrollable text area in the centre and the configuration
     * panel, built from getComponentsList, below it. toolConfig and the first full draw call it on
     * m_objFrame.
     */
    protected void setTextLayout() {
         // Without this listener, typing in the area would not change the drawn text.
         m_objTextArea.addKeyListener(this);
         m_objFrame.setLayout(new BorderLayout());
         GeneralConfigPanel m_objConfigPanel = new GeneralConfigPanel(m_objMainFrameClass.computeDateStrings());
         m_objConfigPanel.buildUI(getComponentsList(), this, toString(), m_objMainFrameClass);
         JScrollPane scrollPane = new JScrollPane(m_objTextArea);
         JScrollBar verticalBar = scrollPane.getVerticalScrollBar();
         verticalBar.setUI(new CustomScrollBarUI(JScrollBar.VERTICAL));
         JScrollBar horizontalBar = scrollPane.getHorizontalScrollBar();
         horizontalBar.setUI(new CustomScrollBarUI(JScrollBar.HORIZONTAL));
         // Scroll bars are made 10 pixels thick; the other dimension comes from the area's current
         // size.
         verticalBar.setPreferredSize(new Dimension(10, m_objTextArea.getHeight()));
         horizontalBar.setPreferredSize(new Dimension(m_objTextArea.getWidth(), 10));
         m_objFrame.add(scrollPane, BorderLayout.CENTER);
         m_objFrame.add(m_objConfigPanel.getJPanel(), BorderLayout.SOUTH);
         m_objFrame.setSize(300, 350);
         // pack runs after setSize, so the final size comes from the components' preferred sizes.
         m_objFrame.pack();
          m_objFrame.setTitle(m_objMainFrameClass.getStringToCorrespondingKey(getIndicatorClassName()));
         m_objFrame.setIconImage(GeneralMethods.createImageIcon(m_strToolClassName + ".png").getImage());
         m_objFrame.setResizable(false);
     }
    /**
     * To chech whether any point of tools is coinciding with point clicked
     *
     * @param x
     * 			int x value of point clicked
     * @param y
     * 			int y value of point clicked
     * @param type
     * 			int type of shape
     * @return int value
     */
    public int contains(int x, int y, int type) {
        // Type 0 tests the point against the text box built by the last draw; type 1 uses the base
        // class ellipse test; other types never match.
        if (type == 0) {
            if (m_objPath.contains(x, y)) {
                return 1;
            } else {
                return 0;
            }
        } else if (type == 1) {
            return toolSelectionEllipse(x, y);
        } else {
            return 0;
        }
    }
     /**
     * Returns the configuration String
     *
     * @return String
     */
    public String saveConfigurationString() {
            // Builds the string that loadTemplateObject parses back. Each point value is written
            // twice in a row; with one point, the bare nextToken calls in the loader skip the
            // repeated copy.
            String strConfig = "";
            String strPointY = "";
            String strPointX = "";
            String strSysIndex = "";
            for(int i = 0; i < m_nNoOfUnits; i++){
                strPointX += "|" + String.valueOf(m_objIndexInDateOrTimeFormat[i])+"|"+String.valueOf(m_objIndexInDateOrTimeFormat[i]);
                strPointY += "|" + String.valueOf(m_objLTP[i])+"|"+String.valueOf(m_objLTP[i]);
                strSysIndex += "|" + String.valueOf(m_objIndexInSystemFormatDateOrTime[i])+"|"+String.valueOf(m_objIndexInSystemFormatDateOrTime[i]);
            }
            String nStyle = String.valueOf(m_nStyle);
            String nSize = String.valueOf(m_nSize);
            String nUR = String.valueOf(m_nUnderlineAndRectangleOption);
            String strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);
            String nLineWidth = String.valueOf(m_nLineWidth);
            String nDash1 = String.valueOf(m_objDashPattern[0]);
            String nDash2 = String.valueOf(m_objDashPattern[1]);
            // Every field is read back by position, so the order here must match loadTemplateObject
            // token for token. In the text, '%' and the separators '|', '#' and '@' are written as
            // %25, %7C, %23 and %40, and an empty text as one space, as an empty field is dropped
            // on reading.
            strConfig = "#|"+String.valueOf(3)+"|"+this.getClass().getName() + strPointX + strPointY +"|"+m_strFont+"|" +(m_strTextString.length() == 0 ? " " : m_strTextString.replace("%", "%25").replace("|", "%7C").replace("#", "%23").replace("@", "%40"))+"|"+nSize+"|"+nStyle+"|"+nUR+"|"+strLineColor+"|" +m_nToolTickType+strSysIndex+ "|" + m_strFont +"|"+ m_nXValue +"|"+m_nChartType+"|"+m_nChartPeriod+"|"+m_strChartDuration+"|"+m_bX_Tick_flag+"|"+m_strPopupString+"|"+m_nCustomDays+"|"+nLineWidth+"|"+nDash1+"|"+nDash2+"|"+m_nTemplateFontSize+"|"+m_nTemplateFontType+"|"+m_nTemplateFontStyle+"|"+m_nTemplateStyleOptions;
            return strConfig;
    }
    /**
     * To get Color,type of tools and price info from the configuration string
     *
     * @param strTemplateObject
     * 			String object contains complete string for configuration
     * @param objGraph
     * 			TGraph

     */
    public void loadTemplateObject(String strTemplateObject, TGraph objGraph) {
        try {
            // Resets the base state for a one-point tool before fields are filled from the string.
            initializeVariable(objGraph, getNoOfPointsTool(), getIndicatorClassName());
            // A loaded tool already has its text, so the editor must not open on its first draw.
            m_bFrameCheck = false;
            m_objPath = new GeneralPath();
            // Tokens are read strictly in saved order; a missing or malformed token throws and
            // leaves the fields parsed so far set.
            StringTokenizer objStrTokenizer = new StringTokenizer(strTemplateObject, "|");
            Integer.parseInt(objStrTokenizer.nextToken());
            objStrTokenizer.nextToken();
            for(int i = 0; i < m_nNoOfUnits; i++){
                m_objIndexInDateOrTimeFormat[i] = objStrTokenizer.nextToken();
            }
            objStrTokenizer.nextToken();
            for(int i = 0; i < m_nNoOfUnits; i++){
                m_objLTP[i] = Float.parseFloat(objStrTokenizer.nextToken());
            }
            objStrTokenizer.nextToken();
            m_strFont = objStrTokenizer.nextToken();
            // Undoing the escapes with %25 last keeps text that literally held "%7C": it was saved
            // as "%257C", which matches none of the first three patterns and then becomes "%7C".
            m_strTextString = objStrTokenizer.nextToken().replace("%7C", "|").replace("%23", "#").replace("%40", "@").replace("%25", "%");
            m_nSize = Integer.parseInt(objStrTokenizer.nextToken());
            m_nStyle = Integer.parseInt(objStrTokenizer.nextToken());
            m_nUnderlineAndRectangleOption = Integer.parseInt(objStrTokenizer.nextToken());
            m_objLineColor = GeneralMethods.getColorFromString(objStrTokenizer.nextToken());
            // The remaining groups are read only when tokens remain, so a shorter string still
            // loads with the current values for the rest.
            if (objStrTokenizer.hasMoreTokens()) {
                m_nToolTickType = Integer.parseInt(objStrTokenizer.nextToken());
                for(int i = 0; i < m_nNoOfUnits; i++){
                m_objIndexInSystemFormatDateOrTime[i] = Long.parseLong(objStrTokenizer.nextToken());
                }
                objStrTokenizer.nextToken();
            }
            if (objStrTokenizer.hasMoreTokens()) {
                m_strFont = objStrTokenizer.nextToken();
            }
            if (objStrTokenizer.hasMoreTokens()) {
                m_nXValue = Integer.parseInt(objStrTokenizer.nextToken());
            }
            // The stored chart fields are passed over for other tick types, apart from the custom days.
            if (m_nToolTickType != -1 && objStrTokenizer.hasMoreTokens()) {
                for (int i = 0; i < 5; i++) {
                    objStrTokenizer.nextToken();
                }
                if (objStrTokenizer.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objStrTokenizer.nextToken());
                }
            }
            // Tick type -1 restores the stored chart settings; a positive tick type rebuilds them
            // from the chart type table instead.
            if (m_nToolTickType == -1 && objStrTokenizer.hasMoreTokens()) {
                m_nChartType = Short.parseShort(objStrTokenizer.nextToken());
                m_nChartPeriod = Integer.parseInt(objStrTokenizer.nextToken());
                m_strChartDuration = objStrTokenizer.nextToken();
                m_bX_Tick_flag = Boolean.parseBoolean(objStrTokenizer.nextToken());
                m_strPopupString = objStrTokenizer.nextToken();
                if (objStrTokenizer.hasMoreTokens()) {
                    m_nCustomDays = Integer.parseInt(objStrTokenizer.nextToken());
                }

            } else if (m_nToolTickType > 0) {
                String strType = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartType;
                m_nChartType = (m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strType).m_nChartType);
                m_strChartDuration = GeneralMethods.getChartTypesElements(m_nToolTickType).m_strChartTypeDuration;
                m_nChartPeriod = (m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strType).m_nChartPeriod);
                m_bX_Tick_flag = (m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.get(strType).m_bXFlag);
                // When the chart type uses an X value, that value replaces the table's period.
                if (m_bX_Tick_flag) {
                    m_nChartPeriod = m_nXValue;
                }
                m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod, m_strChartDuration, strType, m_bX_Tick_flag, m_nCustomDays);
            }
            if (objStrTokenizer.hasMoreTokens()) {

                // Line width, dash pattern and the four panel indices are read as one group, so
                // this group must be complete when present.
                m_nLineWidth = Float.parseFloat(objStrTokenizer.nextToken());
                m_objDashPattern[0] = Float.parseFloat(objStrTokenizer.nextToken());
                m_objDashPattern[1] = Float.parseFloat(objStrTokenizer.nextToken());
                m_nTemplateFontSize = Integer.parseInt(objStrTokenizer.nextToken());
                m_nTemplateFontType = Integer.parseInt(objStrTokenizer.nextToken());
                m_nTemplateFontStyle = Integer.parseInt(objStrTokenizer.nextToken());
                m_nTemplateStyleOptions = Integer.parseInt(objStrTokenizer.nextToken());
            }
            // Converts the loaded dates back into bar indices, then rebuilds the editor text and
            // the dashed stroke from the loaded values.
            setIndexFromDateOrTime();
            m_objTextArea.setText(m_strTextString);
            m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE, BasicStroke.JOIN_MITER, 10.0f, m_objDashPattern, 0.0f);

        } catch (Exception objException) {
            System.out.println("TextTool : LoadTemplateObject" + objException.getMessage() );
        }
    }
    /**
     * To set the period
     *
     * @param x_period
     * 			float value
     * @param nIndexCheck
     * 			int value
     */
    public void setPeriod(float[] x_period, int nIndexCheck) {
        // Index check 0 takes the new bar index from x_period[0]; any other value takes the new
        // price from x_period[1]. Only the first point is changed.
        if (nIndexCheck == 0) {
            m_objIndex[0] = (int) x_period[0];
        }
        else{
            m_objLTP[0] = x_period[1];
        }
        setDrawingIndexs(m_objIndex);
        m_objPlotter.start();
    }
    /**
     * To apply the option selected in the configuration panel
     *
     * @param nSelectedCase
     * 			int index of the selected entry
     * @param nTypeOfSelection
     * 			int 1 font style, 2 style option, 3 font, 8 font size

     */
    public void setMethodType(int nSelectedCase, int nTypeOfSelection) {
        // Selection type 1 maps list index 0 to 3 onto plain, italic, bold and bold plus italic,
        // where 3 gives Font.BOLD + Font.ITALIC.
        if (nTypeOfSelection == 1) {
            m_nTemplateFontStyle = nSelectedCase ;
            if(nSelectedCase==0){
                m_nStyle = Font.PLAIN ;
            }
            else if(nSelectedCase==1){
                m_nStyle = Font.ITALIC ;
            }
            else if(nSelectedCase==2){
                m_nStyle = Font.BOLD ;
            }
             else if(nSelectedCase==3){
                m_nStyle = Font.BOLD + Font.ITALIC;
            }
        } else if(nTypeOfSelection == 2) {
            // Selection type 2 maps None, UnderLine and Border to the codes 100, 101 and 102 that
            // drawTools tests.
            m_nTemplateStyleOptions = nSelectedCase ;
            if(nSelectedCase==0){
                m_nUnderlineAndRectangleOption = 100 ;
            }
            else if(nSelectedCase==1){
                m_nUnderlineAndRectangleOption = 101 ;
            }
            else if(nSelectedCase==2){
                m_nUnderlineAndRectangleOption = 102 ;
            }
        } else if(nTypeOfSelection == 3){
            m_nTemplateFontType = nSelectedCase ;
            // The list order must match the font list in getComponentsList, since the selected
            // index picks the name here.
            String[] m_strFontNames = "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed".split("~");
            m_strFont = GeneralMethods.getFontString(m_objMainFrameClass, m_strFontNames[nSelectedCase]);
        } else if(nTypeOfSelection == 8){
            m_nTemplateFontSize = nSelectedCase ;
            // Index to size: for example, index 3 gives 10 and index 0 gives 4; the list matches
            // the FontSize entry in getComponentsList.
            String[] m_strFontNames = "4~6~8~10~12~14~16~18~20~22~24~26~28~30".split("~");
            m_nSize = Integer.valueOf(m_strFontNames[nSelectedCase]);
        }
        m_objPlotter.start();
    }
    /**
     * To get the each Component List
     *
     * @return String object
     */
    public String getComponentsList() {
        // Builds the panel description as '#'-separated records of '|'-separated fields: 5001
        // records carry a label, 5004 records a list with its choices and selected index, and 5003
        // records an editable date or price. The second field of each font list record, 8, 1, 2
        // and 3, matches the selection types that setMethodType branches on.
        String sbTemp = "#|5001|"+m_objMainFrameClass.getStringToCorrespondingKey("Color") +
                 "#|" + 5002 + "|" + "0" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Width") +
                "#|" + 5004 + "|" +
                 "4" + "|" + "4" + "|" + "LineWeight1~LineWeight2~LineWeight3~LineWeight4~LineWeight5" + "|" + "0" + "|" + m_nLineWidth + "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Style") +
                "#|" + 5004 + "|" +
                "5" + "|" + "5" + "|" + "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" + "0" + "|" + m_nLineWidth + "|" + m_objDashPattern[0] + "|" + m_objDashPattern[1] +
                "#|" + 5001 + "|"+m_objMainFrameClass.getStringToCorrespondingKey("FontSize") +
                "#|" + 5004 + "|" +
                "0" + "|" + "8" + "|" + "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" + String.valueOf(m_nTemplateFontSize) +
                "#|" + 5001 + "|"+m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") +
                "#|" + 5004 + "|" +
                "0" + "|" + "1" + "|" + "Plain~Italic~Bold~Bold&Italic" + "|" + String.valueOf(m_nTemplateFontStyle) +
                "#|" + 5001 + "|"+m_objMainFrameClass.getStringToCorrespondingKey("StyleOption") +
                "#|" + 5004 + "|" +
                "0" + "|" + "2" + "|" + "None~UnderLine~Border" + "|" + String.valueOf(m_nTemplateStyleOptions) +
                "#|" + 5001 + "|"+m_objMainFrameClass.getStringToCorrespondingKey("Font") +
                "#|" + 5004 + "|" +
                "0" + "|" + "3" + "|" + "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" + "|" + String.valueOf(m_nTemplateFontType) +
                "#|" + 5001 + "|" + m_objMainFrameClass.getStringToCorrespondingKey("Date") +
                "#|" + 5003 + "|" +
                5 + "|" + "0" + "|" + m_objIndex[0] + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" + "|" + "-1" +
                "#|" + 5001 + "|"+m_objMainFrameClass.getStringToCorrespondingKey("Price") +
                "#|" + 5003 + "|" +
                7 + "|" + "1" + "|" + m_objLTP[0] + "|" + (-1E09F) + "|" + String.valueOf(Float.MAX_VALUE) + "|" + "-1" + "|" + "-1" + "|" + "-1";
        return sbTemp;
    }
    /**
     * To store the current values as defaults
     *
     * @param defaultValues
     * 			boolean value
     * @param nMinusone
     * 			int value, 100 to store the defaults
     */
    public void setCheckFlag(boolean defaultValues, int nMinusone) {
        // Only code 100 writes defaults; the key names and values are parallel arrays, so an entry
        // added to one needs one at the same position in the other.
        if (nMinusone == 100) {
            m_bDefaultValues = defaultValues;
            String strKIndicatorName[] = {"Color", "Width", "Dash0", "Dash1", "FontSize", "FontStyle", "Font","TemplateFontType","TemplateFontStyle","TemplateFontSize","StyleOption" , "UnderlineAndRectangle","SetDefault"};
            Object strIndicatorDefaultValue[] = {m_objLineColor, m_nLineWidth, m_objDashPattern[0], m_objDashPattern[1], m_nSize, m_nStyle, m_strFont,m_nTemplateFontType,m_nTemplateFontStyle,m_nTemplateFontSize,m_nTemplateStyleOptions , m_nUnderlineAndRectangleOption, m_bDefaultValues};
            GeneralMethods.writeAndremovProperties(m_objMainFrameClass, strKIndicatorName, strIndicatorDefaultValue, getIndicatorClassName());
        }
    }

    /**
     * Always reports false whatever the argument.
     */
    public boolean getCheckFlag(int defaultValue) {
        return false;
    }
    /**
     * To clone the object from another object
     *
     * @param tempTool
     * 			Tools
     */
    public void cloneTool(Tools tempTool) {
        // The argument must be a TextTool, or the cast throws ClassCastException.
        TextTool objClone = (TextTool) tempTool;
        initializeCloneVariables(objClone);
        m_objPath = new GeneralPath();
        m_strTextString = objClone.m_strTextString;
        // The clone gets its own text area, so its editor is separate from the source tool's; the
        // listener is added when its layout is built.
        m_objTextArea = new JTextArea(15, 40);
        m_objTextArea.setText(m_strTextString);
        m_bFrameCheck = objClone.m_bFrameCheck;
        m_strFont = objClone.m_strFont;
        m_nStyle = objClone.m_nStyle;
        m_nSize = objClone.m_nSize;
        m_nUnderlineAndRectangleOption = objClone.m_nUnderlineAndRectangleOption;
        m_nStartIndexFromPlotter = objClone.m_nStartIndexFromPlotter;
        m_nTemplateFontType = objClone.m_nTemplateFontType;
        m_nTemplateFontStyle = objClone.m_nTemplateFontStyle;
        m_nTemplateFontSize = objClone.m_nTemplateFontSize;
        m_nTemplateStyleOptions = objClone.m_nTemplateStyleOptions;

    }
    /**
     * keyTyped can run before the typed character reaches the area, so keyReleased reads the text
     * again once the edit has been applied.
     */
    public void keyTyped(KeyEvent e) {
        m_strTextString = m_objTextArea.getText();
        m_objPlotter.start();
    }
    public void keyPressed(KeyEvent e) {
    }
    public void keyReleased(KeyEvent e) {
        m_strTextString = m_objTextArea.getText();
        m_objPlotter.start();
    }
    /**
     * Reopens the editor: any existing frame is disposed first so only one window per tool is
     * left, then a fresh frame is built and shown.
     */
    public void toolConfig(Plotter objPlotter) {

        m_objPlotter = objPlotter;
        if (m_objFrame != null) {
            generalizeFrameDispose();
        }
        m_objFrame = new JFrame();
        setTextLayout();
        m_objFrame.setState(JFrame.NORMAL);
        m_objFrame.setVisible(true);
        m_objPlotter.start();
    }
    public String getIndicatorClassName(){
         return "TextTool";
    }

    /**
     * One anchor point; saving, loading and setPeriod use only this point.
     */
    public short getNoOfPointsTool(){
         return 1;
    }
    public float getValueForPivotpointIntraDay(int type,int value){
        return 0;
    }
}
