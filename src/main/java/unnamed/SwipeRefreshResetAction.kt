/*
 * Builds a suspend block that animates the swipe-refresh indicator offset back to zero, and does
 * nothing while a swipe is in progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlinx.coroutines.CoroutineScope

internal fun resetSwipeRefresh(swipeRefreshState: SwipeRefreshState): suspend CoroutineScope.() -> Unit = {
    when {
        !swipeRefreshState.isSwipeInProgress -> swipeRefreshState.animateOffsetTo(0f)
        else -> Unit
    }
}
