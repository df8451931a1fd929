/*
 * Holds the drawing settings for the up-trend part of an econometric tool: line width, dash
 * pattern, and the up and down trend colours. These are read from the main frame's properties when
 * the object is built and changed later through the configuration interface. setWidthAndStyle,
 * setColor and deleteIndicator all use m_objPlotter, so setGeneralConfigPanel must be called
 * before any of them. getComponentsList describes the width and style rows of the configuration
 * form as one delimited string. deleteIndicator removes this part, its parent tool and the down
 * part from the plotter's lists together.
 */
package Chart;

import java.awt.BasicStroke;
import java.awt.Color;
import java.util.Vector;

/**
 * Many interface methods here are empty or return zero; only styling, colours, the name, the check
 * flag and deletion carry state.
 */
class EconometricToolUp
    implements GeneralConfigFrameInterface {

  Color m_objUpTrendColor;
  Color m_objDownTrendColor;
  float m_nLineWidth;
  BasicStroke m_objLineStyle; //contains Dash and width as input
  float[] m_objDashPattern; //patern of the line
  private Plotter m_objPlotter;
  private TGraph m_objMainFrameClass;
  /**
   * Reused five-slot array returned by getIndicatorsColor; only slots 0 and 1 are filled, and
   * every call hands back the same array.
   */
  private Color m_objColor[] = new Color[5];
  private EconometricTool m_objEconometricTool;
  private String m_strIndicatorName = "";
  /**
   * Set-as-default flag, loaded from properties and changed only by setCheckFlag with check number
   * 100.
   */
  boolean m_bDefaultValues;

  public EconometricToolUp(EconometricTool inputObject) {
    m_objMainFrameClass = inputObject.m_objMainFrameClass;
    // Properties are loaded first so the reads below see stored values; each missing key falls
    // back to the default passed beside it.
    m_objMainFrameClass.loadProperties();
    m_objEconometricTool = inputObject;
    // Two-entry dash pattern of dash length then gap length, 1.0 each by default.
    m_objDashPattern = new float[2];
    m_objDashPattern[0] = Float.valueOf(m_objMainFrameClass.m_objProperties.
                                        getProperty(
        "EconometricTool_EconometricToolUpDash0", String.valueOf(1.0f)));
    m_objDashPattern[1] = Float.valueOf(m_objMainFrameClass.m_objProperties.
                                        getProperty(
        "EconometricTool_EconometricToolUpDash1", String.valueOf(1.0f)));

    m_objUpTrendColor = GeneralMethods.getColorFromProperties(
        m_objMainFrameClass.m_objProperties,
        "EconometricTool_EconometricToolUpUptrend Color",
        String.valueOf(Color.red));
    m_objDownTrendColor = GeneralMethods.getColorFromProperties(
        m_objMainFrameClass.m_objProperties,
        "EconometricTool_EconometricToolUpDowntrend Color",
        String.valueOf(Color.red));

    // Default width is 0.7 when no width is stored.
    m_nLineWidth = Float.valueOf(m_objMainFrameClass.m_objProperties.
                                 getProperty(
        "EconometricTool_EconometricToolUpWidth", String.valueOf(0.7f)));
    // Miter limit 10 and dash phase 0; setWidthAndStyle rebuilds this stroke the same way whenever
    // width or dashes change.
    m_objLineStyle = new BasicStroke(m_nLineWidth, //note width to determine stroke size for line
                                     BasicStroke.CAP_SQUARE,
                                     BasicStroke.JOIN_MITER,
                                     10,
                                     m_objDashPattern,
                                     0);
    // Boolean.valueOf gives true only for the text "true" in any case, so any other stored value
    // reads as false.
    m_bDefaultValues = Boolean.valueOf(m_objMainFrameClass.m_objProperties.
                                       getProperty(
        "EconometricTool_EconometricToolUpSetDefault", String.valueOf(false)));
  }

  public void setGeneralConfigPanel(Plotter inputplotterPanelObject) {
    m_objPlotter = inputplotterPanelObject;
  }

  public void computeLastTick(Vector<Tick> m_objTickData) {
  }

  /**
   * Stores the caller's dash array itself, not a copy, then redraws through the plotter.
   */
  public void setWidthAndStyle(float m_nLineWidth1, float[] m_objDashPattern) {
    m_nLineWidth = m_nLineWidth1;
    this.m_objDashPattern = m_objDashPattern;
    m_objLineStyle = new BasicStroke(m_nLineWidth, BasicStroke.CAP_SQUARE,
                                     BasicStroke.JOIN_MITER, 10,
                                     m_objDashPattern,
                                     0);
    m_objPlotter.start();
  }

  public void setPeriod(float[] inputPeriodArray, int type) {
  }

  /**
   * Index 0 is the up-trend colour and index 1 the down-trend colour; type is ignored, and an
   * array shorter than two throws before the redraw.
   */
  public void setColor(Color[] colorRbgList, int type) {

    m_objUpTrendColor = colorRbgList[0];
    m_objDownTrendColor = colorRbgList[1];
    m_objPlotter.start();
  }

  public void setStudiesUsed(Plotter m_objPlotter,
                             GeneralConfigFrameInterface inputClass) {

  }

  public void setMethodType(int nIndex, int nType) {

  }

  public Color[] getIndicatorsColor() {
    m_objColor[0] = m_objUpTrendColor;
    m_objColor[1] = m_objDownTrendColor;
    return m_objColor;
  }

  /**
   * Starts from the shared style prefix, then appends a Width row and a Style row, each an entry
   * with code 5001 and the translated caption followed by a code 5004 entry. Entries begin with
   * '#|' and fields are split by '|'. The Width row ends with -1 twice, while the Style row ends
   * with the two dash values, e.g. '|0.7|1.0|1.0' with the defaults.
   */
  public String getComponentsList() {
    String strWidthAndStyleProperty = GeneralMethods.styleWidthHideAndShow(
        m_objMainFrameClass, 0,
        m_nLineWidth, m_objDashPattern, 0);
    strWidthAndStyleProperty +=
        "#|" + 5001 + "|" +
        m_objMainFrameClass.getStringToCorrespondingKey("Width") +
        "#|" + 5004 +
        "|" + "4" + "|" + "4" + "|" +
        "LineWeight1~LineWeight2~LineWeight3~LineWeight4~" +
        "LineWeight5" + "|" +
        "0" + "|" + m_nLineWidth + "|" +
        "-1" +
        "|" +
        "-1";
    strWidthAndStyleProperty +=
        "#|" + 5001 + "|" +
        m_objMainFrameClass.getStringToCorrespondingKey("Style") +
        "#|" + 5004 +
        "|" + "5" + "|" + "5" + "|" +
        "LineStyle1~LineStyle2~LineStyle3~LineStyle4" + "|" +
        "0" + "|" + m_nLineWidth + "|" +
        m_objDashPattern[0] + "|" + m_objDashPattern[1];
    return strWidthAndStyleProperty;
  }

  public void deleteIndicator() {
    // Runs only while the main frame's econometric flag is set; the flag is cleared below, so a
    // second call does nothing.
    if (m_objMainFrameClass.m_bEconometricflag) {
      m_objMainFrameClass.m_objDisplayTable.removeAllRows();
      // The parent leaves the configured indicator list, and both companion parts leave the
      // support list, before the configuration frame's hash entries keyed by their toString names
      // are dropped.
      m_objPlotter.m_objIndicatorConfigListVector.remove( (
          GeneralConfigFrameInterface) m_objEconometricTool);
      m_objPlotter.m_objSupportIndicatorsVector.remove( (
          GeneralConfigFrameInterface) m_objEconometricTool.
          m_objEconometricToolDown);
      m_objPlotter.m_objSupportIndicatorsVector.remove( (
          GeneralConfigFrameInterface)
          this);
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(m_objEconometricTool.
          toString(),
          false,
          (GeneralConfigFrameInterface) m_objEconometricTool);
      m_objPlotter.m_objGeneralizeConfigFrame.removeHash(
          m_objEconometricTool.m_objEconometricToolDown.toString(),
          false,
          (GeneralConfigFrameInterface) m_objEconometricTool.
          m_objEconometricToolDown);
      // Shared main-frame state is reset before the plot range is recomputed and the chart redrawn
      // without the removed lines.
      m_objMainFrameClass.m_bEconometricflag = false;
      m_objMainFrameClass.m_objEconometricToolVector.clear();
      m_objMainFrameClass.tableDispose();
      GeneralMethods.setHideBooleanOnDeleteIndicator(m_objPlotter);
      m_objPlotter.setNewPlotterMinMax();
      m_objPlotter.start();
    }
  }

  public float getWidth() {
    return m_nLineWidth;
  }

  public float[] getDashPattern() {
    return m_objDashPattern;
  }

  public String getIndicatorClassName() {
    return m_strIndicatorName;
  }

  public float getValue(int nIndex, int nDate) {
    return 0;
  }

  public int getCount() {
    return 0;
  }

  public String getIndicatorName() {
    return m_strIndicatorName;
  }

  public void setIndicatorName(String m_strIndicatorName) {
    this.m_strIndicatorName = m_strIndicatorName;
  }

  /**
   * Names this part first, then the parent tool and the down part.
   */
  public String[] getOperandNamesList() {
    return new String[] {
        "EconometricToolUp", "EconometricTool", "EconometricToolDown"};
  }

  /**
   * Parallel to getOperandNamesList: this part maps to data index 1, the parent to 0 and the down
   * part to 2.
   */
  public int[] getOperandDataIndexsList() {
    return new int[] {
        1, 0, 2};
  }

  public String toString() {
    return "EconometricToolUp";
  }

  public GeneralConfigFrameInterface getMainIndicator() {
    return m_objEconometricTool;
  }

  /**
   * Only check number 100 is handled; the value is kept here and passed on to the parent tool.
   */
  public void setCheckFlag(boolean bCheck, int nCheckNum) {
    if (nCheckNum == 100) {
      m_bDefaultValues = bCheck;
      m_objEconometricTool.setCheckFlag(bCheck, nCheckNum);
    }
  }

  /**
   * Returns the default flag for any check number.
   */
  public boolean getCheckFlag(int nCheckNum) {
    return m_bDefaultValues;
  }

  public void setChartTemplateType(int nChartTemplateType) {

  }

  public int getChartTemplateType() {
    return 0;
  }

  public void setPreviousChartTemplateType(int nPreviousChartTemplateType) {

  }

  public int getPreviousChartTemplateType() {
    return 0;
  }

  public float getValueForPivotpointIntraDay(int nIndex, int nDate) {
    return 0;
  }

}
