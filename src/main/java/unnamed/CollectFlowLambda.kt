/*
 * Invokes block with this scope as receiver and flowCollector as argument, returning Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

suspend fun CoroutineScope.collectFlowLambda(
    block: suspend CoroutineScope.(FlowCollector<Any?>) -> Unit,
    flowCollector: FlowCollector<Any?>
) = block(flowCollector)
