package unnamed

import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Moves the refresh indicator offset by [delta] without animation.
 */
class SwipeRefreshSnapLambda(
    private val state: SwipeRefreshState,
    private val delta: Float
) {
    suspend fun invoke() {
        // This is a relative jump with no animation: a delta of -8 from 20 lands at 12.
        state.a.snapTo(state.a.value + delta)
    }
}
