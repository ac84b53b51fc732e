/*
 * Immutable bundle of an Android Context and two datatransport Clock instances, exposed as the
 * public final fields wallClock and monotonicClock.
 */
package unnamed;

import android.content.Context;

import com.google.android.datatransport.runtime.time.Clock;

public final class CreationContext {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public CreationContext(Context context, Clock clock, Clock clock2) {
        this.context = context;
        this.wallClock = clock;
        this.monotonicClock = clock2;
    }
}
