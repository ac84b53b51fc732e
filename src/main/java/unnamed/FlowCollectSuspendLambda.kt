package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** Coroutine body that collects [flow] to completion, discarding its values. */
class FlowCollectSuspendLambda(
    @JvmField val flow: Flow<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow completes; an exception thrown by the flow propagates to the
        // caller.
        flow.collect()
    }
}
