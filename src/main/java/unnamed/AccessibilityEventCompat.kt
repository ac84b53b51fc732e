/*
 * Copies horizontal and vertical scroll deltas onto an AccessibilityEvent through a single static
 * helper that the @DoNotInline annotation keeps from being inlined.
 */
package unnamed

import android.view.accessibility.AccessibilityEvent
import androidx.annotation.DoNotInline
import kotlin.jvm.JvmStatic

abstract class AccessibilityEventCompat {
    companion object {
        @DoNotInline
        @JvmStatic
        fun setScrollDelta(event: AccessibilityEvent, scrollDeltaX: Int, scrollDeltaY: Int) {
            event.scrollDeltaX = scrollDeltaX
            event.scrollDeltaY = scrollDeltaY
        }
    }
}
