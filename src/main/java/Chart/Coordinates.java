package Chart;

/**
 * One pair of screen coordinates.
 */
class Coordinates {
}
