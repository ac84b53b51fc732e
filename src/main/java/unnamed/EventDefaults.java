package unnamed;

import coil.EventListener;

/**
 * defaultValue is always 0. Loading this class also runs the companion access below.
 */
public abstract class EventDefaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        // Touches the factory companion so that it gets initialised.
        EventListener.Factory.Companion companion = EventListener.Factory.Companion;
    }
}
