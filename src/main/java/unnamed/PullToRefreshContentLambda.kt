/*
 * Builds an accompanist SwipeRefresh container. The state and refresh callback drive the pull
 * gesture, and the trigger distance becomes a Dp threshold. The indicator is a
 * PullRefreshOffsetContent built from the offset state and refresh offset. The body is a
 * ComposeContentLambda2 that receives the indicator content, flags, modifier, refreshing state and
 * content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

class PullToRefreshContentLambda(
    val state: SwipeRefreshState,
    val onRefresh: () -> Unit,
    val triggerDistance: Float,
    val flags: Int,
    val refreshOffset: Float,
    val offsetState: MutableState<Float>,
    val indicatorContent: @Composable () -> Unit,
    val modifier: Modifier,
    val refreshingState: State<Boolean>,
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The container itself gets a bare Modifier, while the modifier field goes to the content
        // wrapper instead.
        SwipeRefresh(
            state = state,
            onRefresh = onRefresh,
            modifier = Modifier,
            refreshTriggerDistance = Dp(triggerDistance),
            indicator = PullRefreshOffsetContent(
                offsetState = offsetState,
                offset = refreshOffset
            ),
            content = ComposeContentLambda2(
                indicatorContent,
                flags,
                modifier,
                refreshingState,
                content
            )
        )
    }
}
