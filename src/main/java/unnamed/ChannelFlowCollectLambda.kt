/*
 * Runs a ChannelFlowOperator's internal flowCollect against the given collector after casting away
 * its type parameters.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowOperator

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
suspend fun ChannelFlowOperator<*, *>.collectFlow(collector: FlowCollector<Any?>) {
    (this as ChannelFlowOperator<Any?, Any?>).flowCollect(collector)
}
