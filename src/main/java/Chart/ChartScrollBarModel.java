package Chart;

import javax.swing.DefaultBoundedRangeModel;

/**
 * Range model of the chart's scroll bar.
 */
class ChartScrollBarModel extends DefaultBoundedRangeModel {
}
