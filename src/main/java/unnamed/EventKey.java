package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Keys of event extra data that the event itself writes (dates and user segment); addExtraData
 * may not write them.
 */
public final class EventKey {
    public static final String CHECKIN_DATE = "checkin_date";
    public static final String CHECKOUT_DATE = "checkout_date";
    public static final String USER_SEGMENT = "user_segment";

    public static final Set<String> RESERVED_KEYS = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(CHECKIN_DATE, CHECKOUT_DATE, USER_SEGMENT)));

    private EventKey() {
    }
}
