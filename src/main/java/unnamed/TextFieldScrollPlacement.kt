/*
 * Places a text field's content scrolled horizontally. It works out the cursor rectangle in the
 * content, taking right-to-left layout into account, and passes it with the viewport and content
 * widths to scrollerPosition.update. It then places the content at the negative of the resulting
 * offset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.getCursorRectInScroller
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.roundToInt

class TextFieldScrollPlacement(private val measureScope: MeasureScope, private val scrollState: HorizontalScrollLayoutModifier, private val placeable: Placeable, private val viewportWidth: Int) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(
        placementScope: Placeable.PlacementScope
    ) {
        val textLayoutResultProxy = scrollState.textLayoutResultProvider()
        // This is null when no text layout is available yet, and it is passed on as is.
        val value = textLayoutResultProxy?.value
        val isRtl = measureScope.layoutDirection == LayoutDirection.Rtl
        val cursorRectInScroller = measureScope.getCursorRectInScroller(scrollState.cursorOffset, scrollState.transformedText, value, isRtl, placeable.width)
        val horizontal = Orientation.Horizontal
        scrollState.scrollerPosition.update(horizontal, cursorRectInScroller, viewportWidth, placeable.width)
        with(placementScope) {
            // An offset of 30.4 px places the content at x = -30, shifting it left by that much.
            // placeRelative mirrors x in right-to-left layouts.
            placeable.placeRelative((-scrollState.scrollerPosition.offset).roundToInt(), 0)
        }
    }
}
