package Chart;
import javax.swing.table.DefaultTableModel;
// SKELETON (temporary): replaced by the real class
public class PerformanceGridTableModel extends DefaultTableModel {
}
