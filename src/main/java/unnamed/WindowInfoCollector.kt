package unnamed

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.WindowInfo
import kotlinx.coroutines.CoroutineScope

/**
 * Collects a snapshot flow read from the [WindowInfo] into a collector bound to [state].
 */
class WindowInfoCollector(
    private val windowInfo: WindowInfo,
    private val state: State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The snapshot flow emits again whenever state read in the lambda changes; collection
        // suspends until cancellation.
        val flow = snapshotFlow(DispatchLambda(windowInfo, 0))
        flow.collect(ChannelSendCollector(state, 2))
    }
}
