package Chart;

import java.util.Vector;

/**
 * Anything that holds a list of indicators.
 */
public interface IndicatorContainer {
    /**
     * Returns a vector containing references to all of the indicators it contains
     */
    Vector<Indicator> getIndicators();

    /**
     * Adds an indicator to the container
     */
    void addIndicator(Indicator objIndicator);

    /**
     * Removes an indicator from the container
     */
    void removeIndicator(Indicator objIndicator);
}
