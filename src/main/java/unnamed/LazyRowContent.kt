/*
 * Holds every LazyRow argument captured at construction and, when invoked during composition,
 * renders a horizontally scrolling lazy row with those arguments unchanged. The content lambda
 * runs in LazyListScope to declare the row's items.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class LazyRowContent(
    private val modifier: Modifier,
    private val state: LazyListState,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val horizontalArrangement: Arrangement.Horizontal,
    private val verticalAlignment: Alignment.Vertical,
    private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean,
    private val content: LazyListScope.() -> Unit
) {

    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match LazyRow's parameters:
        // modifier, state, content padding, reverse layout, horizontal arrangement, vertical
        // alignment, fling behavior, scroll flag, then content.
        LazyRow(
            modifier,
            state,
            contentPadding,
            reverseLayout,
            horizontalArrangement,
            verticalAlignment,
            flingBehavior,
            userScrollEnabled,
            content
        )
    }
}
