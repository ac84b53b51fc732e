/*
 * Adapts a stored AnalyticsCollector into a Guava Function: apply casts its input to Clock, does
 * nothing else with it, and returns the same collector.
 */
package unnamed;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.google.common.base.Function;

public final class AnalyticsCollectorFunction implements Function {
    public final AnalyticsCollector collector;
    public final int mode;

    public AnalyticsCollectorFunction(AnalyticsCollector analyticsCollector, int mode) {
        this.mode = mode;
        this.collector = analyticsCollector;
    }

    @Override
    public final Object apply(Object obj) {
        // Both branches do the same thing, so mode has no effect on the result; a non-null input
        // that is not a Clock throws ClassCastException in either branch.
        switch (this.mode) {
            case 0: {
                Clock clock = (Clock) obj;
                return this.collector;
            }
            default: {
                Clock clock = (Clock) obj;
                return this.collector;
            }
        }
    }
}
