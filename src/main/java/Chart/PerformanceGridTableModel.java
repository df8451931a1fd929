package Chart;

import javax.swing.table.DefaultTableModel;

/**
 * Rows of the performance grid (PerformanceGridPanel): one per security, the eight columns added
 * by the panel. Cells are filled by the panel and by TGraph.setFirstValue; the panel removes the
 * table's editors, so the grid is read-only on screen.
 */
public class PerformanceGridTableModel extends DefaultTableModel {
}
