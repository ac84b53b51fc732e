/*
 * Forwards reading and setting of a ScaleGestureDetector's quick-scale mode (double tap, then
 * drag); @DoNotInline keeps each call in its own method.
 */
package unnamed;

import android.view.ScaleGestureDetector;

import androidx.annotation.DoNotInline;

public abstract class ScaleDetectorHelper {
    @DoNotInline
    public static boolean isQuickScaleEnabled(ScaleGestureDetector scaleGestureDetector) {
        return scaleGestureDetector.isQuickScaleEnabled();
    }

    @DoNotInline
    public static void setQuickScaleEnabled(ScaleGestureDetector scaleGestureDetector, boolean enabled) {
        scaleGestureDetector.setQuickScaleEnabled(enabled);
    }
}
