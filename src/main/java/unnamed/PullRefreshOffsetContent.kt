/*
 * Maps a swipe-refresh indicator offset to a pixel offset stored in offsetState. Movement past
 * threshold is damped to a tenth, and the offset is pinned at threshold while refreshing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshState
import kotlin.math.roundToInt

class PullRefreshOffsetContent(private val offsetState: MutableState<Int>, private val threshold: Float) {

    @Composable
    operator fun invoke(refreshState: SwipeRefreshState, defaultSwipeRefreshThreshold: Dp){
        val toLoadMore = refreshState.indicatorOffset.roundToInt().toFloat() > threshold

        offsetState.value = refreshState.indicatorOffset.roundToInt() + if(toLoadMore) {100} else {0}

        offsetState.value = when {
            // Past threshold, only 10% of the raw offset is added: threshold 80 and offset 120
            // give 80 + 12 = 92.
            toLoadMore -> threshold.roundToInt() + (refreshState.indicatorOffset.roundToInt() * 0.1f).roundToInt()
            refreshState.isRefreshing -> threshold.roundToInt()
            else -> refreshState.indicatorOffset.roundToInt()
        }
    }
}
