/*
 * Lets an indicator expose its vector of supporting data.
 */
package Chart;

import java.util.Vector;

public interface SupportIndiacator {

    public abstract Vector getSupportVector();
}
