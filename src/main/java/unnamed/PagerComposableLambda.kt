/*
 * Thin wrapper that forwards every parameter to HorizontalPager unchanged, so callers must supply
 * each value explicitly, including the fling behavior and the nested scroll connection.
 */
package unnamed

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Dp

/**
 * Shows a [HorizontalPager] with all of its arguments given explicitly.
 */
@Composable
fun Pager(
    pageCount: Int,
    modifier: Modifier,
    state: PagerState,
    contentPadding: PaddingValues,
    pageSize: PageSize,
    beyondBoundsPageCount: Int,
    pageSpacing: Dp,
    verticalAlignment: Alignment.Vertical,
    flingBehavior: SnapFlingBehavior,
    userScrollEnabled: Boolean,
    reverseLayout: Boolean,
    key: ((index: Int) -> Any)?,
    nestedScrollConnection: NestedScrollConnection,
    pageContent: @Composable (page: Int) -> Unit,
) {
        // nestedScrollConnection is passed positionally among named arguments. Kotlin accepts this
        // only while it sits at its own position in HorizontalPager's parameter list, right after
        // key. Reordering the named arguments above it, or a change to that signature, would stop
        // this from compiling.
        HorizontalPager(
        pageCount = pageCount,
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        pageSize = pageSize,
        beyondBoundsPageCount = beyondBoundsPageCount,
        pageSpacing = pageSpacing,
        verticalAlignment = verticalAlignment,
        flingBehavior = flingBehavior,
        userScrollEnabled = userScrollEnabled,
        reverseLayout = reverseLayout,
        key = key,
        nestedScrollConnection,
        pageContent = pageContent,
    )
}
