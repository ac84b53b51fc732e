/*
 * Measures a lazy grid in pixels. It works out the padding, spacing and slot sizes from the
 * constraints, and stores the slot count and density on the state. It then chains a placement
 * provider, an item provider, a line-span provider and a line provider together. It reads the
 * first visible position without observation and runs measureLazyGrid, whose result is applied to
 * the state before being returned. The state calls come in order: the scroll position is corrected
 * before the first visible index is read.
 */
package unnamed

import androidx.compose.foundation.checkScrollableContainerConstraints
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.lazy.grid.LazyGridItemPlacementAnimator
import androidx.compose.foundation.lazy.grid.LazyGridItemProvider
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyMeasuredItemProvider
import androidx.compose.foundation.lazy.grid.LazyMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.measureLazyGrid
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset

/**
 * Measure policy of a lazy grid.
 */
class LazyGridMeasurePolicy(
    private val isVertical: Boolean,
    private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean,
    private val state: LazyGridState,
    private val itemProvider: LazyGridItemProvider,
    private val slotSizesSums: (
        LazyLayoutMeasureScope, Constraints,
    ) -> List<Int>,
    private val verticalArrangement: Arrangement.Vertical?,
    private val horizontalArrangement: Arrangement.Horizontal?,
    private val placementAnimator: LazyGridItemPlacementAnimator,
) : Function2<
        LazyLayoutMeasureScope,
        Constraints, LazyGridMeasureResult,
        > {
    override fun invoke(
        receiver: LazyLayoutMeasureScope,
        p2: Constraints,
    ): LazyGridMeasureResult {
        // Fails when the scroll-direction constraint is unbounded, since lazy content cannot be
        // measured into infinite space.
        checkScrollableContainerConstraints(
            p2,
            if (isVertical) Orientation.Vertical else Orientation.Horizontal
        )
        // Vertical grids use absolute left padding; horizontal grids use start padding, which
        // follows the layout direction.
        val horizontalContentPadding =
            receiver.roundToPx(if (isVertical) contentPadding.calculateLeftPadding(receiver.layoutDirection) else contentPadding.calculateStartPadding(
                receiver.layoutDirection
            ))
        val horizontalContentPadding2: Int =
            receiver.roundToPx(if (isVertical) contentPadding.calculateRightPadding(receiver.layoutDirection) else contentPadding.calculateEndPadding(
                receiver.layoutDirection
            ))
        val roundToPx3: Int =
            receiver.roundToPx(contentPadding.calculateTopPadding())
        val roundToPx4: Int =
            receiver.roundToPx(contentPadding.calculateBottomPadding())
        // i is the vertical padding total and i2 the horizontal total; each is the main-axis
        // padding for its orientation.
        val i = roundToPx3 + roundToPx4
        val i2 = horizontalContentPadding2 + horizontalContentPadding
        val totalMainAxisPadding = if (isVertical) i else i2
        // Padding before the first item on the main axis: top, or bottom when reversed, for
        // vertical grids; start, or end when reversed, for horizontal ones. Vertical, top 16,
        // bottom 8, not reversed: offset 16.
        val contentOffset =
            if (isVertical && !reverseLayout) roundToPx3 else if (isVertical && reverseLayout) roundToPx4 else if (isVertical || reverseLayout) horizontalContentPadding2 else horizontalContentPadding
        // Trailing main-axis padding after the last item; in the example above, 24 - 16 = 8.
        val totalContentLength = totalMainAxisPadding - contentOffset
        // Children are measured inside the padding, so both totals are removed from the
        // constraints.
        val updatedConstraints = p2.offset(-i2, -i)
        // Must run before the first visible index is read below, so that the read sees the
        // corrected position.
        state.updateScrollPositionIfTheFirstItemWasMoved(itemProvider)
        val spanLayoutProvider = itemProvider.spanLayoutProvider
        // Slot sizes are computed from the incoming constraints, not the padded ones.
        val slotSizes =
            slotSizesSums.invoke(receiver, p2)
        spanLayoutProvider.slotsPerLine = slotSizes.size
        state.density = receiver
        state.slotsPerLine = slotSizes.size
        // The main-axis arrangement is required and throws IllegalArgumentException when null; the
        // cross-axis spacing below falls back to 0.dp.
        val spacing = if (isVertical) requireNotNull(verticalArrangement).spacing else requireNotNull(horizontalArrangement).spacing
        val roundToPx6 = receiver.roundToPx(spacing)
        val roundToPx7 =
            receiver.roundToPx(if (isVertical) horizontalArrangement?.spacing ?: 0.dp else verticalArrangement?.spacing ?: 0.dp)
        val itemCount = itemProvider.itemCount
        // Can be zero or negative when the padding exceeds the maximum size.
        val mainAxisAvailableSize =
            if (isVertical) p2.maxHeight - totalMainAxisPadding else p2.maxWidth - i2
        // With reverse layout and no room, items shift back by the shortfall on the main axis.
        // Vertical, maxHeight 20, padding 16+8: available is -4, so y becomes top - 4.
        val visualItemOffset =
            if (reverseLayout && mainAxisAvailableSize <= 0) IntOffset(if (isVertical) horizontalContentPadding else horizontalContentPadding + mainAxisAvailableSize, if (isVertical) roundToPx3 + mainAxisAvailableSize else roundToPx3) else IntOffset(
                horizontalContentPadding,
                roundToPx3
            )
        val lazyGridPlacementProvider = LazyGridPlacementProvider(
            receiver,
            isVertical,
            reverseLayout,
            contentOffset,
            totalContentLength,
            placementAnimator,
            visualItemOffset
        )
        // Items are spaced by the main-axis spacing; lines below use slot sizes and the cross-axis
        // spacing.
        val lazyMeasuredItemProvider =
            LazyMeasuredItemProvider(itemProvider, receiver, roundToPx6, lazyGridPlacementProvider)
        val lazyGridLineSpanProvider = LazyGridLineSpanProvider(
            isVertical,
            slotSizes,
            receiver,
            roundToPx7
        )
        val lazyMeasuredLineProvider = LazyMeasuredLineProvider(
            isVertical,
            slotSizes,
            roundToPx7,
            itemCount,
            roundToPx6,
            lazyMeasuredItemProvider,
            spanLayoutProvider,
            lazyGridLineSpanProvider
        )
        state.prefetchInfoRetriever = androidx.compose.foundation.lazy.grid.a_2(
            spanLayoutProvider,
            lazyMeasuredLineProvider
        )
        val createNonObservableSnapshot: Snapshot = Snapshot.Companion.createNonObservableSnapshot()
        // Reads the first visible position without recording snapshot reads.
        val (firstVisibleLineIndex, firstVisibleScrollOffset) = try {
            // Restoring and disposing in finally blocks puts the previous snapshot back even if a
            // read throws.
            val makeCurrent = createNonObservableSnapshot.makeCurrent()
            try {
                val firstVisibleItemIndex = state.firstVisibleItemIndex
                // If items were removed past the stored index, it clamps to the last item's line
                // with offset 0. With index 10 and 4 items, that is item 3's line at 0. With no
                // items, the stored index is used.
                if (firstVisibleItemIndex >= itemCount && itemCount > 0) {
                    spanLayoutProvider.getLineIndexOfItem(itemCount - 1) to 0
                } else {
                    spanLayoutProvider.getLineIndexOfItem(firstVisibleItemIndex) to
                        state.firstVisibleItemScrollOffset
                }
            } finally {
                createNonObservableSnapshot.restoreCurrent(makeCurrent)
            }
        } finally {
            createNonObservableSnapshot.dispose()
        }
        // The result is applied to the state before the method returns.
        return measureLazyGrid(
            itemCount,
            itemProvider,
            lazyMeasuredLineProvider,
            lazyMeasuredItemProvider,
            mainAxisAvailableSize,
            contentOffset,
            totalContentLength,
            roundToPx6,
            firstVisibleLineIndex,
            firstVisibleScrollOffset,
            state.scrollToBeConsumed,
            updatedConstraints,
            isVertical,
            verticalArrangement,
            horizontalArrangement,
            reverseLayout,
            receiver,
            placementAnimator,
            spanLayoutProvider,
            state.pinnedItems,
            LazyGridLayoutCallback(
                receiver,
                p2,
                i2,
                i
            )
        ).also(state::applyMeasureResult)
    }

}
