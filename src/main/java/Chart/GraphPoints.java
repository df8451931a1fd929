package Chart;

/**
 * One point of a graph.
 */
class GraphPoints {
}
