/*
 * Collects a flow by producing the upstream into a channel and then running the collecting block
 * on the current flow, downstream and transform. That block runs under a job that fails when the
 * channel closes, and the channel is cancelled when collection ends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

class ProduceFlowCollector<T, R>(
    private val downstream: FlowCollector<R>,
    private val upstream: Flow<T>,
    private val currentFlow: Flow<T>,
    private val transform: Function3<*, *, *, *>
) {
    suspend fun collect(scope: CoroutineScope) {
        // The upstream flow is produced into a channel that the collecting block reads from.
        val channel = scope.produce(block = ProduceFlowBlock(upstream, null))
        // The job ties the channel's lifetime to the collecting context: once the channel closes,
        // normally or not, the job fails and the block running under it is cancelled.
        val sharedJob = Job()
        (channel as SendChannel<*>).invokeOnClose {
            // A null cause means a normal close, so it is replaced by an AbortFlowException owned
            // by downstream, which the catch below recognises.
            sharedJob.completeExceptionally(it ?: AbortFlowException(downstream))
            Unit
        }
        try {
            val scopeContext = scope.coroutineContext
            val contextElements = threadContextElements(scopeContext)
            withContextUndispatched(
                scope.coroutineContext + sharedJob,
                Unit,
                block = CollectFlowBlock(currentFlow, scopeContext, contextElements, channel, downstream, transform, null)
            )
        } catch (e: AbortFlowException) {
            // checkOwnership rethrows the exception unless its owner is downstream, so only aborts
            // raised here are swallowed.
            e.checkOwnership(owner = downstream)
        } finally {
            // Cancelling in finally stops the producer on every exit path, both success and
            // failure.
            channel.cancel()
        }
    }
}
