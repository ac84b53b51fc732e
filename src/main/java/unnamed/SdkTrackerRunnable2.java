/*
 * Defers one tracking call on an SdkTracker, keeping the tracker and the five values to pass until
 * the runnable runs. The type, fixed at construction, picks which of the tracker's three static
 * calls receives them.
 */
package unnamed;

import in.juspay.hypersdk.core.SdkTracker;

/** Runs one of the tracker's deferred tracking calls, selected by {@code type}. */
public final class SdkTrackerRunnable2 implements Runnable {
    public final int type;
    public final SdkTracker tracker;
    public final String category;
    public final String subcategory;
    public final String level;
    public final String label;
    /**
     * Passed to the tracker as is; its type depends on what the caller tracks.
     */
    public final Object value;

    public SdkTrackerRunnable2(SdkTracker tracker, String category, String subcategory, String level, String label, Object value, int type) {
        this.type = type;
        this.tracker = tracker;
        this.category = category;
        this.subcategory = subcategory;
        this.level = level;
        this.label = label;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int type = this.type;
        SdkTracker sdkTracker = this.tracker;
        // Type 0 calls o, type 1 calls m, and any other value calls n, each with the same five
        // arguments.
        switch (type) {
            case 0:
                SdkTracker.o(sdkTracker, this.category, this.subcategory, this.level, this.label, this.value);
                return;
            case 1:
                SdkTracker.m(sdkTracker, this.category, this.subcategory, this.level, this.label, this.value);
                return;
            default:
                SdkTracker.n(sdkTracker, this.category, this.subcategory, this.level, this.label, this.value);
                return;
        }
    }
}
