/*
 * Places the content of a vertically scrolling text field so the cursor stays in view: it finds
 * the cursor rectangle, updates the scroll position from it, then shifts the content by that
 * position.
 */
package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.getCursorRectInScroller
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.math.roundToInt

class TextFieldScrollPlacementLambda(
    private val scope: MeasureScope,
    private val state: VerticalScrollLayoutModifier,
    private val placeable: Placeable,
    private val viewportHeight: Int
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(placementScope: Placeable.PlacementScope) {
        val rect = scope.getCursorRectInScroller(
            state.cursorOffset,
            state.transformedText,
            state.textLayoutResultProvider()?.value,
            false,
            placeable.width
        )
        // This must run before placement reads offset, so the content is drawn at the scroll that
        // was adjusted for this cursor rectangle.
        state.scrollerPosition.update(
            Orientation.Vertical,
            rect,
            viewportHeight,
            placeable.height
        )
        with(placementScope) {
            // The offset is negated and rounded, so an offset of 12.6 places the content at y =
            // -13.
            placeable.placeRelative(0, (-state.scrollerPosition.offset).roundToInt())
        }
    }
}
