/*
 * Forwards the pull velocity and the current continuation to the onRelease accessor, casting the
 * stored receiver to PullRefreshState only at call time; the result is onRelease's value or the
 * suspension marker.
 */
package unnamed

import androidx.compose.material.pullrefresh.PullRefreshKt
import androidx.compose.material.pullrefresh.PullRefreshState

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// Suspend-adapted reference to the state's onRelease.
class PullRefreshReference(private val receiver: Any?) : suspend (Float) -> Any? {
    override suspend fun invoke(velocity: Float): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            PullRefreshKt.`access$pullRefresh$lambda$1$onRelease`(receiver as PullRefreshState, velocity, continuation)
        }
}
