/*
 * Renders the Exchange and Symbol cells of the performance grid, and each time it renders, it also
 * recomputes the statistics columns for every row. It delegates to one shared static
 * DefaultTableCellRenderer. It then colours that renderer from the row's indicator, using the
 * up-trend colour of a CompareSecurity or LTPChart, and switches to near-black when the cell is
 * selected. It then walks the indicator list of TGraph's first plotter. When TGraph's
 * m_bfisrtRowValue flag is set, it writes Current Value, %Chg, HHV, LLV and Average into columns 3
 * to 7 of the panel's model. Table row i is taken to belong to indicator i.
 */
package Chart;

import java.awt.Color;
import java.awt.Component;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Installed by PerformanceGridPanel on the Exchange and Symbol columns only, and built with the
 * TGraph that owns the indicator list and the grid panel.
 */
public class PerformanceGridColorRender extends DefaultTableCellRenderer {

   /**
    * Static, so every instance shares this one renderer. It is the component handed back to the
    * table, so the foreground and alignment set below are applied to it, not to this instance.
    */
   private static final DefaultTableCellRenderer DEFAULT_RENDERER = new DefaultTableCellRenderer();
   /**
    * The "#.00" pattern forces two decimals but no integer digit, so 0.5 formats as ".50" (3
    * chars) and -0.5 as "-.50" (4 chars). Those two lengths are what the padding branches below
    * test for.
    */
   private static final NumberFormat m_objNumberFormating = new DecimalFormat("#.00");
   /**
    * Source of the indicator list, the m_bfisrtRowValue flag and the grid panel whose model this
    * renderer writes into.
    */
   private TGraph m_objMainFrameClass = null;

   public PerformanceGridColorRender(TGraph m_objMainFrameClass) {
      super();
      this.m_objMainFrameClass = m_objMainFrameClass;
      setOpaque(true);
   }

   @Override
   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {

      Component sr;
      Vector m_objTempIndicatorlist = null;

      // Delegating first lets the default renderer set text, background and selection colours, and
      // the foreground set afterwards overrides its choice.
      sr = DEFAULT_RENDERER.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

      float m_fLastValue;
      float m_fLow;
      float m_fHigh;

      // Indicators come from the first plotter only; elementAt(0) throws if TGraph has no plotter.
      Vector m_objIndicatorListVector = m_objMainFrameClass.m_objNewPlotterVector.elementAt(0).m_objGeneralizeConfigFrame.getIndicatorListVector();

      DEFAULT_RENDERER.setHorizontalAlignment(SwingConstants.LEFT);

      // Even rows take the up-trend colour of either indicator type, while odd rows are recoloured
      // only for a CompareSecurity. The loop body always reads element row, so the colour changes
      // only when row is below the list size; otherwise the foreground left by the previous cell
      // stays.
      if (row % 2 == 0) {
         for (int i = row; i < m_objIndicatorListVector.size(); i++) {
            GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface) m_objIndicatorListVector.elementAt(row);
            if (objIndicator instanceof CompareSecurity) {
               DEFAULT_RENDERER.setForeground(((CompareSecurity) objIndicator).m_objUpTrendColor);
            } else {
        	   // Any indicator that is not a CompareSecurity is cast to LTPChart, so a third type
        	   // would throw ClassCastException here.
        	   DEFAULT_RENDERER.setForeground(((LTPChart) objIndicator).m_objUpTrendColor);
            }
         }
      } else {
         for (int i = row; i < m_objIndicatorListVector.size(); i++) {
            GeneralConfigFrameInterface objIndicator = (GeneralConfigFrameInterface) m_objIndicatorListVector.elementAt(row);
            if (objIndicator instanceof CompareSecurity) {
               DEFAULT_RENDERER.setForeground(((CompareSecurity) objIndicator).m_objUpTrendColor);
            }
         }
      }
      if (isSelected) {
         // Needs the table's selected row to index an existing indicator. Both branches set the
         // same near-black colour.
         if ((((GeneralConfigFrameInterface) m_objIndicatorListVector.elementAt(table.getSelectedRow())) instanceof CompareSecurity)) {
            DEFAULT_RENDERER.setForeground(Color.black.brighter());
         } else {
        	DEFAULT_RENDERER.setForeground(Color.black.brighter());
         }
      }

      

      // Runs for every indicator on every cell render, whatever row or column is being painted.
      for (int i = 0; i < m_objIndicatorListVector.size(); i++) {

         GeneralConfigFrameInterface m_objGeneralizeConfigFrame = (GeneralConfigFrameInterface) m_objIndicatorListVector.elementAt(i);
         m_objTempIndicatorlist = new Vector();
         if (m_objGeneralizeConfigFrame instanceof CompareSecurity) {
            // With the flag cleared, nothing is written for this indicator and the row keeps its
            // old text.
            if (m_objMainFrameClass.m_bfisrtRowValue) {
               m_objTempIndicatorlist = ((CompareSecurity) m_objGeneralizeConfigFrame).getIndicatorVector();
               if (m_objTempIndicatorlist.size() != 0) {
                  if (m_objTempIndicatorlist.size() - 1 == -1) {

                     return sr;
                  } else {
                     // find the last entry that does not hold the empty marker value
                     int m_iLastValueCount = m_objTempIndicatorlist.size() - 1;
                     // Scans back from the newest entry for the first value that is not
                     // INFOFEED_DEFAULT_Y_VALUE, stopping before index 0. With values [5, 7, D, D]
                     // (D the marker), k=3 and k=2 are skipped and index 1 (7) is used. If none is
                     // found, the last index stays selected.
                     for (int k = m_iLastValueCount; k > 0; k--) {
                        float m_fTmp[] = (float[]) m_objTempIndicatorlist.elementAt(k);
                        if (m_fTmp[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                           m_iLastValueCount = k;
                           break;
                        }
                     }
                     float[] m_fValues = (float[]) m_objTempIndicatorlist.elementAt(m_iLastValueCount);
                     // Column 2 holds the First Value text written by addRowtoTable; a 3-char
                     // string such as ".50" is padded to "0.50" before parsing.
                     String fMNPCApiPrice = (String) table.getValueAt(i, 2);
                     if (fMNPCApiPrice.length() == 3) {
                        fMNPCApiPrice = "0" + fMNPCApiPrice;

                     }
                     Float pValue = Float.parseFloat(fMNPCApiPrice);
                     // Multiplying by 100 and dividing by 100 in float leaves the last value
                     // unchanged up to rounding.
                     m_fLastValue = m_fValues[0] * 100 / 100;

                     // Percentage change from the first value: last 110 and first 100 give
                     // (110-100)/100*100 = 10.
                     Float chgvalue = (m_fLastValue - pValue) / (float) (pValue) * 100;

                     // A first value equal to the empty-marker constant reports zero change.
                     if (pValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        chgvalue = Float.valueOf(0.0f) * 100.0F;
                     }

                     // A first value of 0 makes the division infinite; that is shown as 0.
                     if (chgvalue == Float.POSITIVE_INFINITY || chgvalue == Float.NEGATIVE_INFINITY) {
                        chgvalue = 0.0f;
                     }

                     // m_fLastValue is reused from here on to hold the change percentage, not the
                     // price.
                     m_fLastValue = (float) chgvalue;

                     String apiPrice = m_objNumberFormating.format((m_fValues[0] * 100 / 100));
                     int intLengthV = apiPrice.length();
                     // The current value is padded with "0 " (zero and space), so ".75" becomes "0
                     // .75".
                     if (intLengthV == 3) {
                        apiPrice = "0 " + apiPrice;
                     }

                     else if (intLengthV == 4 && apiPrice.startsWith("-")) {
                        String intAIEpsAt2 = apiPrice.replace("-", "0");
                        apiPrice = "-" + intAIEpsAt2;
                     }

                     String chgPercentage = m_objNumberFormating.format(m_fLastValue);
                     intLengthV = chgPercentage.length();
                     if (intLengthV == 3) {
                        chgPercentage = "0" + chgPercentage;
                     }
                     else if (intLengthV == 4 && chgPercentage.startsWith("-")) {
                        String intAIEpsAt2 = chgPercentage.replace("-", "0");
                        chgPercentage = "-" + intAIEpsAt2;
                     }

                     // Writes straight into the panel's model, columns 3 (Current Value) and 4
                     // (%Chg), whatever cell is being rendered.
                     m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(apiPrice, i, 3);
                     m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(chgPercentage, i, 4);
                     
                     

                     // High and low come with date strings, shown as "12.50 (date)" in the HHV and
                     // LLV columns.
                     m_fHigh = ((CompareSecurity) m_objGeneralizeConfigFrame).getHHValue();
                     String m_sHighTime = ((CompareSecurity) m_objGeneralizeConfigFrame).getHHValueDate();

                     m_fLow = ((CompareSecurity) m_objGeneralizeConfigFrame).getLLValue();

                     String m_LowTime = ((CompareSecurity) m_objGeneralizeConfigFrame).getLLValueDate();

                     String m_sHigh = m_objNumberFormating.format(m_fHigh);
                     int intHigh = m_sHigh.length();
                     if (intHigh == 3) {
                        m_sHigh = "0" + m_sHigh;
                     } else if (intHigh == 4 && m_sHigh.startsWith("-")) {
                        String intAIEpsAt4 = m_sHigh.replace("-", "0");
                        m_sHigh = "-" + intAIEpsAt4;
                     }

                     String m_sLOW = m_objNumberFormating.format(m_fLow);
                     int intLOW = m_sLOW.length();
                     if (intLOW == 3) {
                        m_sLOW = "0" + m_sLOW;
                     } else if (intLOW == 4 && m_sLOW.startsWith("-")) {
                        String intAIEpsAt1 = m_sLOW.replace("-", "0");
                        m_sLOW = "-" + intAIEpsAt1;
                     }

                     float avg = ((CompareSecurity) m_objGeneralizeConfigFrame).getAVGValue();

                     float avgf = (avg);
                     // An infinite average is shown as 0.
                     if (avgf == Float.POSITIVE_INFINITY || avgf == Float.NEGATIVE_INFINITY) {
                        avgf = 0.0f;
                     }
                     String fAvgForDisplay = m_objNumberFormating.format(avgf);
                     int m_dac1 = fAvgForDisplay.length();
                     if (m_dac1 == 3) {
                        fAvgForDisplay = "0" + fAvgForDisplay;
                     }
                     else if (m_dac1 == 4 && fAvgForDisplay.startsWith("-")) {
                        String m_sdaac = fAvgForDisplay.replace("-", "0");
                        fAvgForDisplay = "-" + m_sdaac;
                     }

                     // The two trailing spaces match the "0.00  " placeholder used for the Average
                     // column by addRowtoTable.
                     fAvgForDisplay = fAvgForDisplay + "  ";
                     
                     m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_sHigh + " " + "(" + m_sHighTime + ")", i, 5);
                     m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_sLOW + " " + "(" + m_LowTime + ")", i, 6);

                     m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(fAvgForDisplay, i, 7);

                  }

               } else {

                  // An empty series resets all five computed columns to "0.00".
                  String m_fLastValue_Str = "0.00";
                  String m_fChgValue_Str = "0.00";
                  String m_fHighVal_Str = "0.00";

                  String m_fLowVal_Str = "0.00";
                  String m_fAvgForDisplay_Str = "0.00";

                  m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_fLastValue_Str, i, 3);
                  m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_fChgValue_Str, i, 4);
                  m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_fHighVal_Str, i, 5);
                  m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_fLowVal_Str, i, 6);
                  m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_fAvgForDisplay_Str, i, 7);
               }

            }
         } else {
            // LTPChart path: the same steps as above, using the LTPChart getters for high, low and
            // average.
            if (m_objMainFrameClass.m_bfisrtRowValue) {
               m_objTempIndicatorlist = ((LTPChart) m_objGeneralizeConfigFrame).getIndicatorVector();
               if (m_objTempIndicatorlist.size() != 0) {
                  if (m_objTempIndicatorlist.size() - 1 == -1) {

                     return sr;
                  } else {
                     // find the last entry that does not hold the empty marker value
                     int m_iLastValueCount = m_objTempIndicatorlist.size() - 1;
                     // Same backward scan for the newest non-marker value as in the
                     // CompareSecurity branch.
                     for (int k = m_iLastValueCount; k > 0; k--) {
                        float m_fTmp[] = (float[]) m_objTempIndicatorlist.elementAt(k);
                        if (m_fTmp[0] != ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                           m_iLastValueCount = k;
                           break;
                        }
                     }
                     float[] m_fValues = (float[]) m_objTempIndicatorlist.elementAt(m_iLastValueCount);
                     String fMNPCApiPrice = (String) table.getValueAt(i, 2);
                     if (fMNPCApiPrice.length() == 3) {
                        fMNPCApiPrice = "0" + fMNPCApiPrice;
                     }
                     Float pValue = Float.parseFloat(fMNPCApiPrice);
                     // Taken as is, without the *100/100 step of the other branch; the result is
                     // the same up to float rounding.
                     m_fLastValue = m_fValues[0];

                     Float chgvalue = (m_fLastValue - pValue) / (float) (pValue) * 100;

                     if (pValue == ChartConstants.INFOFEED_DEFAULT_Y_VALUE) {
                        chgvalue = Float.valueOf(0.0f) * 100.0F;
                     }

                     if (chgvalue == Float.POSITIVE_INFINITY || chgvalue == Float.NEGATIVE_INFINITY) {
                        chgvalue = 0.0f;
                     }

                     m_fLastValue = (float) chgvalue;

                     String apiPrice = m_objNumberFormating.format((m_fValues[0] * 100 / 100));
                     int intLengthV = apiPrice.length();
                     if (intLengthV == 3) {
                        apiPrice = "0 " + apiPrice;
                     }

                     else if (intLengthV == 4 && apiPrice.startsWith("-")) {
                        String intAIEpsAt2 = apiPrice.replace("-", "0");
                        apiPrice = "-" + intAIEpsAt2;
                     }

                     String chgPercentage = m_objNumberFormating.format(m_fLastValue);
                     intLengthV = chgPercentage.length();
                     if (intLengthV == 3) {
                        chgPercentage = "0" + chgPercentage;
                     } else if (intLengthV == 4 && chgPercentage.startsWith("-")) {
                        String intAIEpsAt2 = chgPercentage.replace("-", "0");
                        chgPercentage = "-" + intAIEpsAt2;
                     }
                     // Current Value and %Chg go to model columns 3 and 4, as in the other branch.
                     m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(apiPrice, i, 3);
                     m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(chgPercentage, i, 4);
                     

                     m_fHigh = ((LTPChart) m_objGeneralizeConfigFrame).getHighestHighValue();
                     String m_fHigh_Str = m_objNumberFormating.format(m_fHigh);
                     String m_sHighTime = ((LTPChart) m_objGeneralizeConfigFrame).getHighestHighValueDate();

                     m_fLow = ((LTPChart) m_objGeneralizeConfigFrame).getLowestLowValue();
                     String m_fLow_Str = m_objNumberFormating.format(m_fLow);
                     String m_LowTime = ((LTPChart) m_objGeneralizeConfigFrame).getLowestLowValueDate();

                     String m_sHigh = m_objNumberFormating.format(m_fHigh);
                     int intHigh = m_sHigh.length();
                     if (intHigh == 3) {
                        m_sHigh = "0" + m_sHigh;
                     } else if (intHigh == 4 && m_sHigh.startsWith("-")) {
                        String intAIEpsAt4 = m_sHigh.replace("-", "0");
                        m_sHigh = "-" + intAIEpsAt4;
                     }

                    String m_sLOW = m_objNumberFormating.format(m_fLow);
                    int intLOW = m_sLOW.length();
                    if (intLOW == 3) {
                        m_sLOW = "0" + m_sLOW;
                    } else if (intLOW == 4 && m_sLOW.startsWith("-")) {
                        String intAIEpsAt1 = m_sLOW.replace("-", "0");
                        m_sLOW = "-" + intAIEpsAt1;
                    }

                    float avg = ((LTPChart) m_objGeneralizeConfigFrame).getAverageValue();
                    float avgf = (avg);
                    if (avgf == Float.POSITIVE_INFINITY || avgf == Float.NEGATIVE_INFINITY) {
                        avgf = 0.0f;
                    }

                    String fAvgForDisplay = m_objNumberFormating.format(avgf);
                    int m_dac1 = fAvgForDisplay.length();
                    if (m_dac1 == 3) {
                        fAvgForDisplay = "0" + fAvgForDisplay;
                    } else if (m_dac1 == 4 && fAvgForDisplay.startsWith("-")) {
                        String m_sdaac = fAvgForDisplay.replace("-", "0");
                        fAvgForDisplay = "-" + m_sdaac;
                    }

                    fAvgForDisplay = fAvgForDisplay + "  ";
                    
                    // HHV and LLV carry their dates in parentheses, and Average has two trailing
                    // spaces.
                    m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_sHigh + " " + "(" + m_sHighTime + ")", i, 5);
                    m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_sLOW + " " + "(" + m_LowTime + ")", i, 6);
                    m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(fAvgForDisplay, i, 7);
                  }

               } else {

                  // No series data yet: zeros fill columns 3 to 7.
                  String m_fLastValue_Str = "0.00";
                  String m_fChgValue_Str = "0.00";
                  String m_fHighVal_Str = "0.00";
                  String m_fLowVal_Str = "0.00";
                  String m_fAvgForDisplay_Str = "0.00";

                  m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_fLastValue_Str, i, 3);
                  m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_fChgValue_Str, i, 4);
                  m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_fHighVal_Str, i, 5);
                  m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_fLowVal_Str, i, 6);
                  m_objMainFrameClass.m_objNewPanel.m_objmodel.setValueAt(m_fAvgForDisplay_Str, i, 7);
	
               }
            }
         }

      }

      // Returns the shared renderer configured above.
      return sr;

   }
}
