/*
 * Suspends until the flow completes, handing each emitted value to the sending collector.
 */
@file:Suppress("OPT_IN_USAGE_ERROR")
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector

class FlowCollectTask<T>(
    private val flow: Flow<T>,
    private val collector: SendingCollector<T>,
) {
    suspend fun run() = flow.collect(collector)
}
