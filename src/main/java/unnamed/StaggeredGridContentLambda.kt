/*
 * A composable that passes all ten of its layout, scroll and content arguments by position to
 * LazyVerticalStaggeredGrid. That grid lays its items into columns whose cells can differ in
 * height.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
internal fun StaggeredGridContentLambda(
    columns: StaggeredGridCells,
    modifier: Modifier,
    state: LazyStaggeredGridState,
    contentPadding: PaddingValues,
    reverseLayout: Boolean,
    verticalItemSpacing: Dp,
    horizontalArrangement: Arrangement.Horizontal,
    flingBehavior: FlingBehavior,
    userScrollEnabled: Boolean,
    content: LazyStaggeredGridScope.() -> Unit,
) {
    // Arguments are matched by position, so this order must follow LazyVerticalStaggeredGrid's
    // parameters. reverseLayout and userScrollEnabled are both Boolean, so swapping them would
    // still compile but silently exchange their meanings.
    LazyVerticalStaggeredGrid(
        columns,
        modifier,
        state,
        contentPadding,
        reverseLayout,
        verticalItemSpacing,
        horizontalArrangement,
        flingBehavior,
        userScrollEnabled,
        content,
    )
}
