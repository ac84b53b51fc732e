package unnamed

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Posted a moment after a bottom sheet's content is laid out: the content (the sheet's layout,
 * kind 0 for the order date range sheet, 7 for the payment offers sheet) takes accessibility focus,
 * so TalkBack starts reading at the sheet.
 */
class DelayedLayoutRunnable(private val layout: View?, private val kind: Int) : Runnable {
    override fun run() {
        layout?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }
}
