/*
 * Stores every argument of an accompanist SwipeRefresh call and passes them unchanged each time it
 * is invoked. This lets the call be handed around as plain @Composable () -> Unit content.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState

class SwipeRefreshLambda(
    private val state: SwipeRefreshState,
    private val onRefresh: () -> Unit,
    private val modifier: Modifier,
    private val swipeEnabled: Boolean,
    private val refreshTriggerDistance: Dp,
    private val alignment: Alignment,
    private val indicatorPadding: PaddingValues,
    private val indicator: @Composable ((state: SwipeRefreshState, refreshTriggerDistance: Dp) -> Unit),
    private val scaleIndicator: Boolean,
    private val content: @Composable () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The arguments are positional, so their order must match SwipeRefresh's parameter order.
        // Reordering them could silently swap values of the same type, such as swipeEnabled and
        // scaleIndicator.
        SwipeRefresh(
            state,
            onRefresh,
            modifier,
            swipeEnabled,
            refreshTriggerDistance,
            alignment,
            indicatorPadding,
            indicator,
            scaleIndicator,
            content
        )
    }
}
