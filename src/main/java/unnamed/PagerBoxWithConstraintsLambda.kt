/*
 * Composes the body of a pager inside a BoxWithConstraints. It takes the main-axis size from the
 * incoming constraints and derives a remembered page size in Dp. It then creates a LazyListState
 * seeded from the pager's initial page and offset, and hands it to the PagerState. Finally it lays
 * the pages out with LazyList, passing the remembered size to PagerItemsContent. The two
 * remembered groups must be entered in the same order on every composition.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyList
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.math.roundToInt

class PagerBoxWithConstraintsLambda(
    private val isVertical: Boolean,
    private val density: Density,
    private val pageSpacing: Float,
    private val mainAxisContentPadding: Float,
    private val reverseLayout: Boolean,
    private val state: PagerState,
    private val changed: Int,
    private val contentPadding: PaddingValues,
    private val flingBehavior: PagerSnapFlingBehavior,
    private val userScrollEnabled: Boolean,
    private val beyondBoundsPageCount: Int,
    private val horizontalAlignment: Alignment.Horizontal,
    private val verticalAlignment: Alignment.Vertical,
    private val changedExtra: Int,
    private val pageSize: PageSize,
    private val pageCount: Int,
    private val key: ((Int) -> Any)?,
    private val pageNestedScrollConnection: NestedScrollConnection,
    private val pageContent: Function3<Int, Composer, Int, Unit>
) : (BoxWithConstraintsScope, Composer, Int) -> Unit {

    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, flags: Int) {
        // When the caller left the scope bits unset, composer.changed(scope) decides them: 4 means
        // the scope changed and 2 means it is the same.
        val dirty = if ((flags and 0xe) == 0) (if (composer.changed(scope)) 4 else 2) or flags else flags
        // Skips the whole body when the parameter bits report no change and the composer allows
        // skipping.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                // The key and label are used only while a trace is being recorded.
                traceEventStart(-1677736225, flags, -1,
                        "androidx.compose.foundation.pager.Pager.<anonymous> (Pager.kt:295)")
            }
            val mainAxisSize = if (isVertical) scope.constraints.maxHeight else scope.constraints.maxWidth

            // Page size is remembered until density, available size, spacing or padding change
            val keys = arrayOf<Any?>(density, mainAxisSize, Dp(pageSpacing), Dp(mainAxisContentPadding))
            composer.startReplaceableGroup(-568225417)
            var invalid = false
            // The or operator does not short-circuit, so changed is called for every key on every
            // pass; this keeps the composer's slots aligned.
            for (rememberKey in keys) {
                invalid = invalid or composer.changed(rememberKey)
            }
            var pageSizeValue = composer.rememberedValue()
            if (invalid || pageSizeValue === Composer.Empty) {
                // For example, with maxWidth 1080 px, 16 dp padding and density 2.625, the padding
                // is 42 px and 1038 px remain; 8 dp of spacing gives 21 px.
                val pageSpacingPx = with(density) { Dp(pageSpacing).roundToPx() }
                val availableSpace = mainAxisSize - with(density) { Dp(mainAxisContentPadding).roundToPx() }
                val mainAxisPageSize = with(pageSize) { density.calculateMainAxisPageSize(availableSpace, pageSpacingPx) }
                // Stored in Dp, so a later density change alone still invalidates it through the
                // density key.
                pageSizeValue = with(density) { mainAxisPageSize.toDp() }
                composer.updateRememberedValue(pageSizeValue)
            }
            composer.endReplaceableGroup()
            val pageAvailableSize = (pageSizeValue as Dp).value

            // Reversed layout anchors pages to the end or bottom instead of the start or top.
            val horizontal = if (!reverseLayout) Alignment.Start else Alignment.End
            val vertical = if (!reverseLayout) Alignment.Top else Alignment.Bottom

            // A new list state is created whenever the pager state changes
            composer.startReplaceableGroup(1157296644)
            val stateChanged = composer.changed(state)
            var lazyListStateValue = composer.rememberedValue()
            if (stateChanged || lazyListStateValue === Composer.Empty) {
                // For example, a 1000 px page with an offset fraction of 0.25 starts the list
                // scrolled 250 px into the initial page.
                val pageSizePx = with(density) { Dp(pageAvailableSize).roundToPx() }.toFloat()
                val initialOffset = state.initialPageOffsetFraction * pageSizePx
                val newListState = LazyListState(state.initialPage, initialOffset.roundToInt())
                lazyListStateValue = newListState
                // Runs only when a new list state is created, so PagerState always refers to the
                // remembered instance.
                state.loadNewState(newListState)
                composer.updateRememberedValue(lazyListStateValue)
            }
            composer.endReplaceableGroup()
            val lazyListState = lazyListStateValue as LazyListState

            val horizontalArrangement = Arrangement.spacedBy(Dp(pageSpacing), horizontal)
            val verticalArrangement = Arrangement.spacedBy(Dp(pageSpacing), vertical)
            val content = PagerItemsContent(pageCount, key, isVertical, pageAvailableSize,
                    pageNestedScrollConnection, pageContent, changedExtra)
            // The caller's change bits are shifted and masked into LazyList's two flag arguments.
            val shifted = changed shr 21
            // The flags forward the caller's change bits to the list's parameters
            LazyList(Modifier, lazyListState, contentPadding, reverseLayout, isVertical, flingBehavior,
                    userScrollEnabled, beyondBoundsPageCount, horizontalAlignment, verticalArrangement,
                    verticalAlignment, horizontalArrangement, content, composer,
                    (shifted and 0x380) or 6 or ((changedExtra shl 3) and 0x1c00) or
                            ((changedExtra shl 15) and 0x380000) or ((changed shl 3) and 0x1c00000) or
                            (changed and 0xe000000),
                    shifted and 0xe, 0)
            // Closes the trace only when one was started above.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
