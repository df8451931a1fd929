package Chart;

/**
 * Values of the chart that a harmonics scanner reads.
 */
class ChartInfoArray {
}
