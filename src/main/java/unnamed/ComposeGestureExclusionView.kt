/*
 * Marks the view's entire width-by-height area, from its origin, as excluded from system gestures.
 */
package unnamed

import android.graphics.Rect
import android.view.View

class ComposeGestureExclusionView : ComposeViewBase() {
    override fun setGestureExclusionRects(composeView: View, width: Int, height: Int) {
        composeView.systemGestureExclusionRects = mutableListOf(Rect(0, 0, width, height))
    }
}
