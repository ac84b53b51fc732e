/*
 * Collects the flow into the produceState scope through a FlowCollectorAdapter, and suspends until
 * the flow completes.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.flow.Flow

open class ProduceStateCollector(private val flow: Flow<Any?>, private val scope: ProduceStateScope<Any?>) {
    suspend fun collect() {
        flow.collect(FlowCollectorAdapter(scope, 1))
    }
}
