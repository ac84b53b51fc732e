/*
 * Copies each value the flow emits into the produced state, so the state holds the latest emission
 * until the flow completes or the coroutine is cancelled.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Collects the flow into the produced state, switching context only when one is given.
private suspend fun ProduceStateScope<Any?>.produceStateFlow(context: CoroutineContext, flow: Flow<Any?>) {
    // EmptyCoroutineContext means no context was given, so collection stays in the caller's
    // coroutine without a withContext switch.
    if (context == EmptyCoroutineContext) {
        flow.collect(
            object : FlowCollector<Any?> {
                override suspend fun emit(value: Any?) {
                    this@produceStateFlow.value = value
                }
            },
        )
    } else {
        // Otherwise collection and the state writes run in the given context, for example a
        // dispatcher.
        withContext(context) {
            flow.collect(
                object : FlowCollector<Any?> {
                    override suspend fun emit(`value`: Any?) {
                        this@produceStateFlow.value = value
                    }
                },
            )
        }
    }
}
