/*
 * Runnable that defers one tracking call to SdkTracker with the captured category, subcategory,
 * level, label and value: action 0 calls SdkTracker.l, and any other action calls SdkTracker.i.
 */
package unnamed;

import in.juspay.hypersdk.core.SdkTracker;

public final class SdkTrackerRunnable implements Runnable {
    public final int action;
    public final String category;
    public final String subcategory;
    public final String level;
    public final String label;
    public final Object value;

    /**
     * action comes fifth, between label and value, so callers must pass it in that position.
     */
    public SdkTrackerRunnable(String category, String subcategory, String level, String label, int action, Object value) {
        this.action = action;
        this.category = category;
        this.subcategory = subcategory;
        this.level = level;
        this.label = label;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.action;
        String level = this.level;
        String subcategory = this.subcategory;
        String category = this.category;
        Object value = this.value;
        String label = this.label;
        switch (i) {
            case 0:
                SdkTracker.l(category, subcategory, level, label, value);
                break;
            default:
                SdkTracker.i(category, subcategory, level, label, value);
                break;
        }
    }
}
