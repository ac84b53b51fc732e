/*
 * Lets a swipe-refresh indicator take part in nested scrolling. While enabled and not refreshing,
 * downward drags that the child leaves unconsumed, and upward drags before the child sees them,
 * move the indicator through handlePull. On fling, the refresh callback fires if the indicator has
 * reached refreshTrigger, and the swipe flag is cleared. Callers must set enabled and
 * refreshTrigger, which start as false and zero.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import kotlin.math.roundToInt

class SwipeRefreshNestedScrollConnection(
    val state: SwipeRefreshState,
    val coroutineScope: CoroutineScope,
    val onRefresh: Function0<Unit>,
) : NestedScrollConnection {

    var enabled: Boolean = false

    var refreshTrigger: Float = 0f

    /**
     * Moves the indicator by half of the vertical drag and returns the offset this consumed.
     */
    fun handlePull(available: Offset): Offset {
        val state = state
        val y = available.y
        if (y > 0f) {
            state.isSwipeInProgress = true
        } else if (state.indicatorOffset.roundToInt() == 0) {
            state.isSwipeInProgress = false
        }
        // The indicator moves half the drag and never below 0: at offset 10, an upward drag of -30
        // gives a delta of -15, which is clamped to a move of -10.
        val scrollDelta = available.y * 0.5f
        val scrollAmount = (state.indicatorOffset + scrollDelta).coerceAtLeast(0f) -
            state.indicatorOffset
        // Moves under half a pixel are neither applied nor consumed.
        return if (abs(scrollAmount) >= 0.5f) {
            coroutineScope.launch(block = ScrollDeltaDispatch(this, scrollAmount, null))
            // The consumed offset is the applied move divided by 0.5, which is twice the move, so
            // a -10 move reports -20 consumed of the -30 drag.
            Offset(0f, scrollAmount / 0.5f)
        } else {
            Offset.Zero
        }
    }

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return if (!enabled) {
            Offset.Zero
        } else if (state.isRefreshing) {
            Offset.Zero
        } else if (source == NestedScrollSource.Drag && available.y > 0f) {
            handlePull(available)
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        val state = state
        if (!state.isRefreshing && state.indicatorOffset >= refreshTrigger) {
            onRefresh()
        }
        state.isSwipeInProgress = false
        return Velocity.Zero
    }

    override fun onPreScroll(
        available: Offset,
        source: NestedScrollSource,
    ): Offset {
        return if (!enabled) {
            Offset.Zero
        } else if (state.isRefreshing) {
            Offset.Zero
        } else if (source == NestedScrollSource.Drag && available.y < 0f) {
            handlePull(available)
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        return super.onPostFling(consumed, available)
    }
}
