/*
 * Builds the performance grid, an eight-column table backed by PerformanceGridTableModel. Exchange
 * and Symbol use PerformanceGridColorRender and the numeric columns use PerformanceColorRender.
 * addRowtoTable appends a row built from the last indicator of TGraph's first plotter, and
 * removeRowfromTable deletes one; both then call TGraph.setFirstValue. setImage snapshots the
 * header and body into a BufferedImage that getImage hands back. The column order fixed here is
 * what the colour renderer's indices 2 to 7 rely on.
 */
package Chart;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.text.DecimalFormat;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class PerformanceGridPanel extends JPanel {

   private TGraph m_objMainFrameClass = null;
   /**
    * Public because PerformanceGridColorRender writes computed values into it while rendering.
    */
   public PerformanceGridTableModel m_objmodel = null;
   public JTable m_objTable = null;
   private BufferedImage m_objSavedImage;
   private Graphics2D m_objGraphics;
   /**
    * Same "#.00" pattern as the renderer, so ".50" style output needs the same zero padding.
    */
   private DecimalFormat m_objDecimalFormat = null;

   public PerformanceGridPanel(TGraph m_objMainFrameClass) {
      super();
      this.m_objMainFrameClass = m_objMainFrameClass;
      m_objDecimalFormat = new DecimalFormat("#.00");

      m_objmodel = new PerformanceGridTableModel();
      // The model starts with no columns; they are added next, and each addColumn widens the
      // table.
      m_objTable = new JTable(m_objmodel);

      m_objmodel.addColumn("Exchange");
      m_objmodel.addColumn("Symbol");
      m_objmodel.addColumn("First Value");
      m_objmodel.addColumn("Current Value");
      m_objmodel.addColumn("%Chg");
      m_objmodel.addColumn("HHV");
      m_objmodel.addColumn("LLV");
      m_objmodel.addColumn("Average");

      // User defined renderer to set color of columns
      PerformanceGridColorRender objPerformanceGridColorRender = new PerformanceGridColorRender(this.m_objMainFrameClass);
      PerformanceColorRender objPerformanceColorRender = new PerformanceColorRender(this.m_objMainFrameClass);

      // Width follows TGraph's south panel preferred width; height is fixed at 100 pixels.
      this.setPreferredSize(new Dimension(Math.round((float) this.m_objMainFrameClass.m_objSouthMainPanel.getPreferredSize().getWidth()), 100));

      // Set rendrer for each column
      m_objTable.getColumn("Exchange").setCellRenderer(objPerformanceGridColorRender);
      m_objTable.getColumn("Symbol").setCellRenderer(objPerformanceGridColorRender);
      // All six numeric columns share one PerformanceColorRender instance.
      m_objTable.getColumn("First Value").setCellRenderer(objPerformanceColorRender);
      m_objTable.getColumn("Current Value").setCellRenderer(objPerformanceColorRender);
      m_objTable.getColumn("%Chg").setCellRenderer(objPerformanceColorRender);
      m_objTable.getColumn("HHV").setCellRenderer(objPerformanceColorRender);
      m_objTable.getColumn("LLV").setCellRenderer(objPerformanceColorRender);
      m_objTable.getColumn("Average").setCellRenderer(objPerformanceColorRender);

      // Removes the default editor registered for each column's class, so JTable finds no editor
      // for those cells and does not start editing them.
      for (int iCount = 0; iCount < m_objTable.getColumnCount(); iCount++) {
         Class<?> columnClass = m_objTable.getColumnClass(iCount);
         m_objTable.setDefaultEditor(columnClass, null);
      }

      JScrollPane m_objScroll = new JScrollPane(m_objTable);
      this.setLayout(new BorderLayout());
      this.add(m_objScroll, BorderLayout.CENTER);
      // Column reordering is turned off because the renderer reads table.getValueAt(i, 2) by view
      // index; moving a column would change what it reads.
      m_objTable.getTableHeader().setReorderingAllowed(false);
   }

   /**
    * Paints the header at the top of the image, shifts down by the header's height, then paints
    * the rows below it. The table must already be laid out, since a zero width or height makes the
    * BufferedImage constructor throw.
    */
   protected void setImage() {
      int iHeight = m_objTable.getHeight() + m_objTable.getTableHeader().getHeight();
      int iWidth = m_objTable.getWidth();
      BufferedImage m_objImage = new BufferedImage(iWidth, iHeight, BufferedImage.TYPE_INT_RGB);
      m_objGraphics = m_objImage.createGraphics();
      m_objTable.getTableHeader().paint(m_objGraphics);
      m_objGraphics.translate(0, m_objTable.getTableHeader().getHeight());
      m_objTable.paint(m_objGraphics);
      m_objSavedImage = m_objImage;
   }

   /**
    * Returns null until setImage has run at least once.
    */
   protected Image getImage() {
      return m_objSavedImage;
   }

   /**
    * Takes Graphics2D, so it overloads rather than overrides JComponent.paintComponent(Graphics),
    * and Swing's paint cycle does not call it.
    */
   protected void paintComponent(Graphics2D g) {
   }

   /**
    * iRow is a model row index; TGraph.setFirstValue runs after the removal, before the table is
    * revalidated.
    */
   public void removeRowfromTable(int iRow) {
      m_objmodel.removeRow(iRow);
      m_objMainFrameClass.setFirstValue();
      m_objTable.revalidate();
   }

   public void addRowtoTable(String m_sStockIndex, String m_sStockCode) {

      String symbol = "";
      try {
         // With the old-template flag set, no row is added and setFirstValue is not called.
         if (m_objMainFrameClass.m_bPerformanceOldTemplateOne) {
            return;
         }

         symbol = m_sStockCode;
         String exchange = m_sStockIndex;

         Vector m_objIndicatorListVector = m_objMainFrameClass.m_objNewPlotterVector.elementAt(0).m_objGeneralizeConfigFrame
               .getIndicatorListVector();
         if (m_objIndicatorListVector.size() <= 0) {
            return;
         }

         GeneralConfigFrameInterface m_objObj = null;
         // Leaves m_objObj at the last indicator in the list, the one just added for this symbol.
         for (int i = 0; i < m_objIndicatorListVector.size(); i++) {
            m_objObj = (GeneralConfigFrameInterface) m_objIndicatorListVector.elementAt(i);
         }
         Vector m_objTempIndicatorlist = new Vector();
         if (m_objObj instanceof LTPChart) {
            m_objTempIndicatorlist = ((LTPChart) m_objObj).getIndicatorVector();

            // An indicator with no data gets a zero row; the trailing spaces match the renderer's
            // %Chg and Average formatting.
            if (m_objTempIndicatorlist.size() == 0) {
               m_objmodel.addRow(new Object[] { exchange, symbol, "0.00", "0.00", "0.00 ", "0.00", "0.00", "0.00  " });
            } else {
               // Uses entry 0 as the first value and the final entry as the current value, with no
               // skipping of marker values, unlike the renderer.
               float[] fMNPCIndicatValues = (float[]) m_objTempIndicatorlist.elementAt(0);
               float fMCNPIApiPrice = ((float[]) m_objTempIndicatorlist.elementAt(m_objTempIndicatorlist.size() - 1))[0];

               float fMNPCApiPrice = fMNPCIndicatValues[0];
               // Change is a fraction, not a percentage: first 100 and last 110 give 0.1, shown as
               // "0.10". The renderer rewrites this column as a percentage while m_bfisrtRowValue
               // is set.
               float CHGIApiPrice = (fMCNPIApiPrice - fMNPCApiPrice) / fMNPCApiPrice;

               String apiPrice = m_objDecimalFormat.format(fMCNPIApiPrice);
               String firstvalue = m_objDecimalFormat.format(fMNPCApiPrice);

               if (firstvalue.length() == 3) {
                  firstvalue = "0" + firstvalue;
               }

               int iApiPriceLength = apiPrice.length();
               if (iApiPriceLength == 3) {
                  // Pads with "0 " (zero and space), matching the renderer's current-value
                  // padding.
                  apiPrice = "0 " + apiPrice;
               }

               String chgPercentage = m_objDecimalFormat.format(CHGIApiPrice);
               int intLengthV = chgPercentage.length();
               if (intLengthV == 3) {
                  chgPercentage = "0" + chgPercentage;
               } else if (intLengthV == 4 && chgPercentage.startsWith("-")) {
                  String CHGIApiPrice1 = chgPercentage.replace("-", "0");
                  chgPercentage = "-" + CHGIApiPrice1;
               }

               
               chgPercentage = chgPercentage + "  ";

               // HHV, LLV and Average are stored as Float objects here; the renderer replaces them
               // with formatted text and dates.
               float m_fFirstHigh = ((LTPChart) m_objObj).getHighestHighValue();
               float m_fFirstLow = ((LTPChart) m_objObj).getLowestLowValue();
               float m_fFirstAverage = ((LTPChart) m_objObj).getAverageValue();

               m_objmodel
                     .addRow(new Object[] { exchange, symbol, firstvalue, apiPrice, chgPercentage, m_fFirstHigh, m_fFirstLow, m_fFirstAverage });
            }

         } else {

            // Any non-LTPChart indicator is cast to CompareSecurity and follows the same steps
            // with its own getters.
            m_objTempIndicatorlist = ((CompareSecurity) m_objObj).getIndicatorVector();

            if (m_objTempIndicatorlist.size() == 0) {

               m_objmodel.addRow(new Object[] { exchange, symbol, "0.00", "0.00", "0.00 ", "0.00", "0.00", "0.00  " });
            } else {

               float[] fMNPCIndicatValues = (float[]) m_objTempIndicatorlist.elementAt(0);
               float fMCNPIApiPrice = ((float[]) m_objTempIndicatorlist.elementAt(m_objTempIndicatorlist.size() - 1))[0];

               float fMNPCApiPrice = fMNPCIndicatValues[0];
               float CHGIApiPrice = (fMCNPIApiPrice - fMNPCApiPrice) / fMNPCApiPrice;

               String apiPrice = m_objDecimalFormat.format(fMCNPIApiPrice);
               String firstvalue = m_objDecimalFormat.format(fMNPCApiPrice);

               if (firstvalue.length() == 3) {
                  firstvalue = "0" + firstvalue;
               }

               int iApiPriceLength = apiPrice.length();
               if (iApiPriceLength == 3) {
                  apiPrice = "0 " + apiPrice;
               }

               String chgPercentage = m_objDecimalFormat.format(CHGIApiPrice);
               int intLengthV = chgPercentage.length();
               if (intLengthV == 3) {
                  chgPercentage = "0" + chgPercentage;
               } else if (intLengthV == 4 && chgPercentage.startsWith("-")) {
                  String CHGIApiPrice1 = chgPercentage.replace("-", "0");
                  chgPercentage = "-" + CHGIApiPrice1;
               }

               chgPercentage = chgPercentage + "  ";

               float m_fFirstHigh = ((CompareSecurity) m_objObj).getHHValue();
               float m_fFirstLow = ((CompareSecurity) m_objObj).getLLValue();
               float m_fFirstAverage = ((CompareSecurity) m_objObj).getAVGValue();

               m_objmodel
                     .addRow(new Object[] { exchange, symbol, firstvalue, apiPrice, chgPercentage, m_fFirstHigh, m_fFirstLow, m_fFirstAverage });
            }
         }
         // Runs only when a row was actually added, whether data or zero placeholders.
         m_objMainFrameClass.setFirstValue();
         symbol = null;
         exchange = null;

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

}
