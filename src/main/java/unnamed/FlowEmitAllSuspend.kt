/*
 * Calls source, then re-emits every value of its flow to the receiving collector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class FlowEmitAllSuspend(private val source: suspend () -> Flow<Any?>) {
    suspend fun FlowCollector<Any?>.run() {
        emitAll(source())
    }
}
