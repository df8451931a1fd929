/*
 * Draws an Elliott corrective wave tool: four chart points joined by three legs and labelled (0),
 * (A), (B) and (C), with line style and font chosen through the configuration form and stored in
 * the tool's properties. The constructor reads the font defaults, and drawTools receives screen
 * positions for the four points and draws as many legs as points placed so far.
 * saveConfigurationString writes the points' dates and m_objLTP values, style, font, chart fields
 * and background colour as one '|'-separated record, and loadTemplateObject reads it back in the
 * same order, with the later groups optional. setPeriod, setMethodType and the first two
 * setCheckFlag types redraw through m_objPlotter, which drawTools assigns.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.StringTokenizer;
import java.util.Vector;

public class ElliottCorrectionWave
    extends ToolsAbstractClass {

  private boolean m_bCheckIfPeriodIsChanged = false; //To enable change of period
  private boolean m_bFlag = false;

  public ElliottCorrectionWave() {
  }

  public ElliottCorrectionWave(TGraph inputObject) {
    super(inputObject);
    // One slot per leg between the four points.
    m_objLineArray = new Line2D[3];
    specialCaseVariables();

  }

  /**
   * Each key is '<class name>_<attribute>', e.g. 'ElliottCorrectionWave_FontSize', defaulting to
   * 10. The template values are indices into the choice lists sent by getComponentsList: template
   * size 3 is the fourth entry, 10, and template type 0 is Verdana, so the defaults agree with the
   * font values.
   */
  public void specialCaseVariables() {
    m_strFont = String.valueOf(
        TGraph.m_objProperties.
        getProperty(getIndicatorClassName() +
                    "_" +
                    "Font", "Verdana")
        );

    m_nStyle = Integer.valueOf(
        TGraph.m_objProperties.
        getProperty(getIndicatorClassName() +
                    "_" +
                    "FontStyle", String.valueOf(Font.PLAIN))
        );

    m_nSize = Integer.valueOf(
        TGraph.m_objProperties.
        getProperty(getIndicatorClassName() +
                    "_" +
                    "FontSize", String.valueOf(10))
        );
    m_nTemplateFontType = Integer.valueOf(
        TGraph.m_objProperties.
        getProperty(getIndicatorClassName() +
                    "_" +
                    "TemplateFontType", String.valueOf(0))
        );
    m_nTemplateFontStyle = Integer.valueOf(
        TGraph.m_objProperties.
        getProperty(getIndicatorClassName() +
                    "_" +
                    "TemplateFontStyle", String.valueOf(0))
        );
    m_nTemplateFontSize = Integer.valueOf(
        TGraph.m_objProperties.
        getProperty(getIndicatorClassName() +
                    "_" +
                    "TemplateFontSize", String.valueOf(3))
        );
  }

  /**
   * Each coordinate array needs at least four entries, one per point, and they are used directly
   * as screen positions.
   */
  public void drawTools(Vector objToolsTickVectorList, Graphics inputG,
                        int[] inputIntegerArrayXCord, float[] nFloatArray_Y_Cord,
                        float fPx, float fPy,
                        float fGlobalMin,
                        boolean bAllPoints, int nWidth,
                        int nHeight, Color objBackGroundColor, Color objContrastColor,
                        int nPointsPlaced, Plotter objPlotter) {

    // Kept so the setters can redraw later through this plotter.
    this.m_objPlotter = objPlotter;
    Graphics2D objGraphic = null;
    // The font is set before any label is drawn.
    inputG.setFont(new Font(m_strFont, m_nStyle, m_nSize));

    int nX_cord1 = (int) inputIntegerArrayXCord[0];
    int nX_cord2 = (int) inputIntegerArrayXCord[1];
    int nX_cord3 = (int) inputIntegerArrayXCord[2];
    int nX_cord4 = (int) inputIntegerArrayXCord[3];

    float nY_cord1 = nFloatArray_Y_Cord[0];
    float nY_cord2 = nFloatArray_Y_Cord[1];
    float nY_cord3 = nFloatArray_Y_Cord[2];
    float nY_cord4 = nFloatArray_Y_Cord[3];

    setColorWidthAndStyle(inputG, objBackGroundColor, objContrastColor);
    compareWithBackGroundColor(m_objLineColor, m_nSliderValue[0]);
    objGraphic = (Graphics2D) inputG;

    // Every leg drawn below uses this one stroke.
    objGraphic.setStroke(m_objLineStyle);

    // When all four points coincide, the three legs are stored as the same one-pixel segment and
    // nothing is drawn.
    if ( ( (nX_cord1 == nX_cord2) && (nY_cord1 == nY_cord2))
        && (nX_cord2 == nX_cord3) && (nY_cord2 == nY_cord3)
        && (nX_cord3 == nX_cord4) && (nY_cord3 == nY_cord4)
        ) {
      m_objLineArray[0] = (new Line2D.Float(nX_cord1, nY_cord1 + 1,
                                            nX_cord2, nY_cord2));
      m_objLineArray[1] = (new Line2D.Float(nX_cord1, nY_cord1 + 1,
                                            nX_cord2, nY_cord2));
      m_objLineArray[2] = (new Line2D.Float(nX_cord1, nY_cord1 + 1,
                                            nX_cord2, nY_cord2));
    }
    else {

      // nPointsPlaced is the number of points placed so far; legs show up one by one as points
      // are added, and bAllPoints forces all three to draw.
      if (nPointsPlaced >= 1 || bAllPoints) {
        m_objLineArray[0] = (new Line2D.Float(nX_cord1, nY_cord1,
                                              nX_cord2, nY_cord2));
        objGraphic.draw(m_objLineArray[0]);
        // Screen y grows downward, so a point lower than the next one gets its label 10 pixels
        // below it and otherwise 10 above; e.g. y1 200 and y2 150 put "(0)" at y 210.
        if (nY_cord1 > nY_cord2) {
          objGraphic.drawString("(0)", nX_cord1,
                                nY_cord1 + 10);
        }
        else {
          objGraphic.drawString("(0)", nX_cord1,
                                nY_cord1 - 10);
        }
      }
      if (nPointsPlaced >= 2 || bAllPoints) {
        m_objLineArray[1] = (new Line2D.Float(nX_cord2, nY_cord2,
                                              nX_cord3, nY_cord3));
        objGraphic.draw(m_objLineArray[1]);
        if (nY_cord2 > nY_cord3) {
          objGraphic.drawString("(A)", nX_cord2,
                                nY_cord2 + 10);
        }
        else {
          objGraphic.drawString("(A)", nX_cord2,
                                nY_cord2 - 10);
        }
      }
      // The last leg carries two labels, (B) at point 3 and (C) at point 4, both placed by
      // comparing points 3 and 4, and the leg is drawn after them.
      if (nPointsPlaced >= 3 || bAllPoints) {
        m_objLineArray[2] = (new Line2D.Float(nX_cord3, nY_cord3,
                                              nX_cord4, nY_cord4));
        if (nY_cord3 > nY_cord4) {
          objGraphic.drawString("(B)", nX_cord3,
                                nY_cord3 + 10);
        }
        else {
          objGraphic.drawString("(B)", nX_cord3,
                                nY_cord3 - 10);
        }

        if (nY_cord3 > nY_cord4) {
          objGraphic.drawString("(C)", nX_cord4,
                                nY_cord4 + 10);
        }
        else {
          objGraphic.drawString("(C)", nX_cord4,
                                nY_cord4 - 10);
        }

        objGraphic.draw(m_objLineArray[2]);
      }

    }
  }

  /**
   * Also the prefix of every property key this tool reads and writes.
   */
  public String getIndicatorClassName() {
    return "ElliottCorrectionWave";
  }

  /**
   * Four points make the three legs.
   */
  public short getNoOfPointsTool() {
    return 4;
  }

  /**
   * Types 1 and 2 both redraw and show m_objFrame. Type 100 stores the default flag and passes
   * each attribute name with its current value to writeAndremovProperties under this class name.
   * The two arrays are parallel, so a new setting must go at the same position in both.
   */
  public void setCheckFlag(boolean bFlag, int nFlagType) {
    if (nFlagType == 1) {
      m_objPlotter.start();
      m_objFrame.setVisible(true);
    }
    else if (nFlagType == 2) {
      m_objPlotter.start();
      m_objFrame.setVisible(true);
    }
    else if (nFlagType == 100) {
      m_bDefaultValues = bFlag;
      String strAttribute[] =
          {
          "Color", "Width", "Dash0", "Dash1",
          "FontSize",
          "FontStyle", "Font", "TemplateFontType", "TemplateFontStyle",
          "TemplateFontSize", "SetDefault"};
      Object objValue[] =
          {
          m_objLineColor, m_nLineWidth, (float) m_objDashPattern[0],
          (float) m_objDashPattern[1], m_nSize, m_nStyle, m_strFont,
          m_nTemplateFontType, m_nTemplateFontStyle, m_nTemplateFontSize,
          m_bDefaultValues};
      GeneralMethods.writeAndremovProperties( m_objMainFrameClass,
                                             strAttribute, objValue,
                                             getIndicatorClassName());
    }
  }

  /**
   * The check number is one-based: number 1 reads m_objExtensions[0], and 0 would throw.
   */
  public boolean getCheckFlag(int nCheckNum) {
    if (nCheckNum == 1) {
      return m_objExtensions[nCheckNum - 1];
    }
    return m_objExtensions[nCheckNum - 1];
  }

  /**
   * Shared fields are copied by initializeCloneVariables and this class's flags and fonts by hand;
   * the clone gets a fresh line array instead of sharing the source's shapes.
   */
  public void cloneTool(Tools inputTool) {
    ElliottCorrectionWave objTemp = (ElliottCorrectionWave) inputTool;
    initializeCloneVariables(objTemp);
    this.m_bCheckIfPeriodIsChanged = objTemp.m_bCheckIfPeriodIsChanged;
    this.m_bFlag = objTemp.m_bFlag;
    m_objLineArray = new Line2D[3];
    this.m_strFont = objTemp.m_strFont;
    this.m_nStyle = objTemp.m_nStyle;
    this.m_nSize = objTemp.m_nSize;
    this.m_nTemplateFontType = objTemp.m_nTemplateFontType;
    this.m_nTemplateFontStyle = objTemp.m_nTemplateFontStyle;
    this.m_nTemplateFontSize = objTemp.m_nTemplateFontSize;
  }

  /**
   * Only types 0, 1, 4, 5, 6 and 7 change a value, each read from the array at the same position
   * as the type; e.g. type 4 sets m_objLTP[0] from inputPeriodArray[4]. Drawing indexes are reset
   * and the chart is redrawn for every type, including unhandled ones.
   */
  public void setPeriod(float[] inputPeriodArray, int type) {
    if (type == 0) {
      m_objIndex[type] = (int) inputPeriodArray[type];
    }
    else if (type == 1) {
      m_objIndex[1] = (int) inputPeriodArray[type];
    }
    else if (type == 6) {
      m_objTypeOfArrow[0] = (short) inputPeriodArray[type];
    }
    else if (type == 7) {
      m_objTypeOfArrow[1] = (short) inputPeriodArray[type];
    }
    else if (type == 4) {
      m_objLTP[0] = inputPeriodArray[type];
    }
    else if (type == 5) {
      m_objLTP[1] = inputPeriodArray[type];
    }
    setDrawingIndexs(m_objIndex);
    m_objPlotter.start();
  }

  /**
   * For each setting, an entry with code 5001 and the translated caption is followed by a control
   * entry. Color uses code 5002, and the other settings use 5004 with a '~'-separated choice list
   * and the selected value. The font rows send the template indices, so these lists must keep the
   * same order as the ones in setMethodType.
   */
  public String getComponentsList() {

    String finalString = "#|" + 5001 + "|" +
        m_objMainFrameClass.getStringToCorrespondingKey("Color") +
        "#|" + 5002 + "|" + "0" +
        "#|" + 5001 + "|" +
        m_objMainFrameClass.getStringToCorrespondingKey("Width") +
        "#|" + 5004 +
        "|" + "4" + "|" + "4" + "|" +
        "LineWeight1~LineWeight2~LineWeight3~LineWeight4~" +
        "LineWeight5" + "|" +
        "0" + "|" + m_nLineWidth + "|" +
        "-1" + "|" +
        "-1" +
        "#|" + 5001 + "|" +
        m_objMainFrameClass.getStringToCorrespondingKey("Style") +
        "#|" + 5004 +
        "|" + "5" + "|" + "5" + "|" +
        "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" +
        "0" + "|" + m_nLineWidth + "|" +
        m_objDashPattern[0] + "|" + m_objDashPattern[1] +
        "#|" + 5001 + "|" +
        m_objMainFrameClass.getStringToCorrespondingKey("FontSize") +
        "#|" + 5004 + "|" + "0" +
        "|" + "8" + "|" +
        "4~6~8~10~12~14~16~18~20~22~24~26~28~30" + "|" +
        String.valueOf(m_nTemplateFontSize) +
        "#|" + 5001 + "|" +
        m_objMainFrameClass.getStringToCorrespondingKey("Font") +
        "#|" + 5004 + "|" + "0" +
        "|" + "2" + "|" +
        "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed" +
        "|" + String.valueOf(m_nTemplateFontType) +
        "#|" + 5001 + "|" +
        m_objMainFrameClass.getStringToCorrespondingKey("FontStyle") +
        "#|" + 5004 + "|" + "0" +
        "|" + "1" + "|" +
        "Plain~Italic~Bold~Bold&Italic" + "|" +
        String.valueOf(m_nTemplateFontStyle);

    return finalString;

  }

 /**
* Returns the configuration string of this tool
* @return String
*/
public String saveConfigurationString() {

  // Record order: '#|3|', class name, one date per point, one m_objLTP value per point, width,
  // both dash values, line colour, tick type, one system-format time per point, style, size, font,
  // m_nXValue, six chart fields, three template font indices and background colour.
  // loadTemplateObject reads the fields in this order, so both must change together.
  String strCordinatesDate = "";
  String strCordinatesLTP = "";
  String strCordinatesDateSystemFormat = "";
  String strCordinatesTimeStamp = "";

  for (int nLoopCounter = 0;
       nLoopCounter < m_nNoOfUnits; nLoopCounter++) {
    strCordinatesDate = strCordinatesDate + "|" +
        String.valueOf(m_objIndexInDateOrTimeFormat[nLoopCounter]);
    strCordinatesLTP = strCordinatesLTP + "|" +
        String.valueOf(m_objLTP[nLoopCounter]);
  }

  for (int nLoopCounter = 0;
       nLoopCounter < m_nNoOfUnits; nLoopCounter++) {
    strCordinatesDateSystemFormat = strCordinatesDateSystemFormat +
        "|" +
        String.valueOf(m_objIndexInSystemFormatDateOrTime[nLoopCounter]);
  }

  String strLineWidth = String.valueOf(m_nLineWidth);
  String strDashPattern0 = String.valueOf(m_objDashPattern[0]);
  String strDashPattern1 = String.valueOf(m_objDashPattern[1]);
  // A missing line or background colour is replaced in the field itself by m_objFiboColor, and the
  // string is built from that colour.
  if (m_objLineColor == null) {
    m_objLineColor = m_objFiboColor;
  }
  String strLineColor = GeneralMethods.getStringFromColor(m_objLineColor);
  if (m_objBackGroundColor == null) {
    m_objBackGroundColor = m_objFiboColor;
  }
  String methodDownColor = GeneralMethods.getStringFromColor(
      m_objBackGroundColor);

  String strIndicControl = "#|" + String.valueOf(3) + "|" +
      getClass().getName() +
      strCordinatesDate + strCordinatesLTP +
      "|" + strLineWidth + "|" +
      strDashPattern0 + "|" +
      strDashPattern1 + "|" +
      strLineColor;

  strIndicControl += "|" + m_nToolTickType +
      strCordinatesDateSystemFormat;

  strIndicControl += "|" +
      m_nStyle + "|" + m_nSize +
      "|" + m_strFont;

  strIndicControl += "|" + m_nXValue;

  // All six chart fields are always written. On load they are read as values only when the tick
  // type is -1; for a positive tick type, five are passed over and only m_nCustomDays is kept.
  strIndicControl += "|" +
      m_nChartType + "|" +
      m_nChartPeriod + "|" +
      m_strChartDuration + "|" +
      m_bX_Tick_flag + "|" +
      m_strPopupString + "|" +
      m_nCustomDays;
  //For saving the font
  strIndicControl += "|" + m_nTemplateFontSize +
      "|" + m_nTemplateFontType +
      "|" + m_nTemplateFontStyle;

  strIndicControl += "|" + methodDownColor;

  return strIndicControl;
}

/**
 * initializeVariable resets the tool before the record is read. Any parse error or missing token
 * is caught and printed, leaving the fields read before it in place.
 */
public void loadTemplateObject(String strData, TGraph objMainFrame) {
  try {
    initializeVariable(objMainFrame, getNoOfPointsTool(),getIndicatorClassName());
    m_objLineArray = new Line2D[10];

    StringTokenizer strTokenizer = new StringTokenizer(strData,
        "|");
  // The first token must parse as an int and the second is passed over; the fields after them
  // follow the saveConfigurationString order.
  Integer.parseInt(strTokenizer.nextToken());
  strTokenizer.nextToken();

  for (int nLoopCounter = 0;
       nLoopCounter < m_nNoOfUnits; nLoopCounter++) {
    m_objIndexInDateOrTimeFormat[nLoopCounter] = strTokenizer.nextToken();

  }
  for (int nLoopCounter = 0;
       nLoopCounter < m_nNoOfUnits; nLoopCounter++) {
    m_objLTP[nLoopCounter] = Float.parseFloat(strTokenizer.nextToken());

  }

  // Width, dashes and colour are required; each group after them is read only if tokens remain, so
  // shorter records still load.
  m_nLineWidth = Float.parseFloat(strTokenizer.nextToken());
  m_objDashPattern[0] = Float.parseFloat(strTokenizer.nextToken());
  m_objDashPattern[1] = Float.parseFloat(strTokenizer.nextToken());
  m_objLineColor = GeneralMethods.getColorFromString(strTokenizer.nextToken());

  // The tick type is followed by one system-format time per point.
  if (strTokenizer.hasMoreTokens()) {
    String strPeriodType = strTokenizer.nextToken();
    m_nToolTickType = Integer.parseInt(strPeriodType);
    for (int nLoopCounter = 0;
         nLoopCounter < m_nNoOfUnits; nLoopCounter++) {
      String strIndexInSystemFormatDateOrTime = strTokenizer.nextToken();
      m_objIndexInSystemFormatDateOrTime[nLoopCounter] =
          Long.parseLong(strIndexInSystemFormatDateOrTime);
    }
  }
  if (strTokenizer.hasMoreTokens()) {
    String strCharacterStyle = strTokenizer.nextToken();
    m_nStyle = Integer.parseInt(strCharacterStyle);
    String strCharacterSize = strTokenizer.nextToken();
    m_nSize = Integer.parseInt(strCharacterSize);
    m_strFont = strTokenizer.nextToken();
  }

  if (strTokenizer.hasMoreTokens()) {
    String strXValue = strTokenizer.nextToken();
    m_nXValue = Integer.parseInt(strXValue);

  }

  // With tick type -1 the stored chart fields are taken as they are; a positive tick type rebuilds
  // them from the menu panel's chart type table instead.
  if (m_nToolTickType == -1 && strTokenizer.hasMoreTokens()) {

    m_nChartType = Short.parseShort(strTokenizer.nextToken());
    m_nChartPeriod = Integer.parseInt(strTokenizer.nextToken());
    m_strChartDuration = strTokenizer.nextToken();
    m_bX_Tick_flag = Boolean.parseBoolean(strTokenizer.nextToken());
    m_strPopupString = strTokenizer.nextToken();
    if (strTokenizer.hasMoreTokens()) {
      m_nCustomDays = Integer.parseInt(strTokenizer.nextToken());
    }
  }
  else if (m_nToolTickType > 0) {

    // The stored chart fields are passed over so the later groups line up.
    if (strTokenizer.hasMoreTokens()) {
      for (int nLoopCounter = 0; nLoopCounter < 5; nLoopCounter++) {
        strTokenizer.nextToken();
      }
      if (strTokenizer.hasMoreTokens()) {
        m_nCustomDays = Integer.parseInt(strTokenizer.nextToken());
      }
    }
    // Chart type, period and the X flag come from the table entry for the tick type's chart type
    // name; when the X flag is set, the period becomes m_nXValue.
    String strType = GeneralMethods.getChartTypesElements(m_nToolTickType).
        m_strChartType;
    m_nChartType = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.
        get(strType).m_nChartType;
    m_strChartDuration = GeneralMethods.getChartTypesElements(
        m_nToolTickType).m_strChartTypeDuration;
    m_nChartPeriod = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.
        get(strType).m_nChartPeriod;
    m_bX_Tick_flag = m_objMainFrameClass.m_objMenuPanel.m_objChartTypeHashTable.
        get(strType).m_bXFlag;
    if (m_bX_Tick_flag) {
      m_nChartPeriod = m_nXValue;
    }
    m_strPopupString = GeneralMethods.getStringForPopupMenu(m_nChartPeriod,
        m_strChartDuration, strType, m_bX_Tick_flag, m_nCustomDays);

  }

  // Converts the loaded dates into drawing indexes; this runs again once the last fields are read.
  setIndexFromDateOrTime();

  m_bCheckIfPeriodIsChanged = true;

  //for Font
  if (strTokenizer.hasMoreTokens()) {
    m_nTemplateFontSize = Integer.parseInt(strTokenizer.nextToken());
    m_nTemplateFontType = Integer.parseInt(strTokenizer.nextToken());
    m_nTemplateFontStyle = Integer.parseInt(strTokenizer.nextToken());
  }
  //background color
  String methodDownColor = null;
  if (strTokenizer.hasMoreTokens()) {
    methodDownColor = strTokenizer.nextToken();
    m_objBackGroundColor = GeneralMethods.getColorFromString(methodDownColor);
  }
  setIndexFromDateOrTime();
  // The stroke is rebuilt last so it picks up the loaded width and dash pattern.
  m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                                   BasicStroke.JOIN_MITER, 10,
                                   m_objDashPattern, 0);
} catch (Exception e) {
  System.out.println("Harmonics ABCD : LoadTemplateObject" + e.getMessage());
  e.printStackTrace();
}

  }

  /**
   * nType 1 sets the font style, 2 the font face and any other value the font size, with
   * nMethodType used as an index into the same lists getComponentsList sends; e.g. a size index of
   * 4 gives 12. An index past a list throws, and a style index above 3 leaves m_nStyle unchanged.
   */
  public void setMethodType(int nMethodType, int nType) {
    if (nType == 1) {//For TemplateFontStyle
      m_nTemplateFontStyle = nMethodType;
      if (nMethodType == 0) {
        m_nStyle = Font.PLAIN;
      }
      else if (nMethodType == 1) {
        m_nStyle = Font.ITALIC;
      }
      else if (nMethodType == 2) {
        m_nStyle = Font.BOLD;
      }
      else if (nMethodType == 3) {
        m_nStyle = Font.BOLD | Font.ITALIC;
      }
    }
    else if (nType == 2) {//For TemplateFontType
      m_nTemplateFontType = nMethodType;
      String strFontType =
          "Verdana~TimesNewRoman~Castellar~ArialNarrow~BodoniMTBlack~ArialRoundedMTBold~Batang~BodoniMTPosterCompressed";

      String[] strFontArray = strFontType.split("~");
      // The list name is passed through getFontString before it is used as the font.
      m_strFont = GeneralMethods.getFontString( m_objMainFrameClass,
                                               strFontArray[nMethodType]);
    }
    else { //For TemplateFontSize
      m_nTemplateFontSize = nMethodType;
      String size = "4~6~8~10~12~14~16~18~20~22~24~26~28~30";
      String[] fontSizeArray = size.split("~");
      m_nSize = Integer.valueOf(fontSizeArray[nMethodType]);
    }
    m_objPlotter.start();
  }
  /**
   * No pivot point value exists for this tool, so zero is returned.
   */
  public float getValueForPivotpointIntraDay(int nIndex,int nDate){
    return 0;
  }
}
