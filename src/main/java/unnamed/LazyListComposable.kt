/*
 * Exposes Compose's LazyList as a public composable, so a lazy row or column is configured by
 * these parameters alone. It passes each layout, scrolling and content argument through unchanged.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyList
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun LazyListComposable(
    modifier: Modifier,
    state: LazyListState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    isVertical: Boolean,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    startIndex: Int,
    horizontalAlignment: Alignment.Horizontal,
    verticalArrangement: Arrangement.Vertical,
    verticalAlignment: Alignment.Vertical,
    horizontalArrangement: Arrangement.Horizontal,
    content: LazyListScope.() -> Unit,
) {
    // The arguments are positional, so their order must match LazyList's parameter list;
    // reordering them here would break that match.
    LazyList(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        isVertical,
        flingBehavior,
        userScrollEnabled,
        startIndex,
        horizontalAlignment,
        verticalArrangement,
        verticalAlignment,
        horizontalArrangement,
        content,
    )
}
