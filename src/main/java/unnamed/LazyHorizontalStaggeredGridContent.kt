/*
 * Wraps LazyHorizontalStaggeredGrid and passes every argument through under the library's
 * parameter names. The only conversion is spacing, a raw Float that becomes the Dp used as
 * horizontal spacing between items. content runs as the grid's LazyStaggeredGridScope builder, so
 * it declares items rather than emitting UI itself.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyHorizontalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun LazyHorizontalStaggeredGridContent(cells: StaggeredGridCells, modifier: Modifier, state: LazyStaggeredGridState, contentPadding: PaddingValues, reverseLayout: Boolean, verticalArrangement: Arrangement.Vertical, spacing: Float, flingBehavior: FlingBehavior, userScrollEnabled: Boolean, content: LazyStaggeredGridScope.() -> Unit) {
    // Dp(spacing) treats the float as density-independent pixels, so 8f becomes 8.dp, not 8
    // physical pixels.
    LazyHorizontalStaggeredGrid(rows = cells, modifier = modifier, state = state, contentPadding = contentPadding, reverseLayout = reverseLayout, verticalArrangement = verticalArrangement, horizontalItemSpacing = Dp(spacing), flingBehavior = flingBehavior, userScrollEnabled = userScrollEnabled) {
        content()
    }
}
