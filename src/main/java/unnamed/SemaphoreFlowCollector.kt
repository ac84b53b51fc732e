/*
 * Collector that takes each emitted inner flow, waits for a semaphore permit, and then launches a
 * coroutine in the producer scope that collects that flow into the shared sending collector. This
 * limits how many inner flows run at once to the semaphore's permits. The launched block receives
 * the semaphore, so releasing the permit is its job.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore

class SemaphoreFlowCollector(
    private val job: Job?,
    private val semaphore: Semaphore,
    private val producerScope: ProducerScope<Any?>,
    private val sendingCollector: SendingCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Every emitted value must be a Flow, or this cast throws.
        acquireAndLaunch(value as Flow<*>)
    }

    suspend fun acquireAndLaunch(flow: Flow<*>) {
        // Checks for cancellation before waiting, so a cancelled job stops taking new flows.
        job?.ensureActive()
        semaphore.acquire()
        producerScope.launch {
            val block = SemaphoreFlowCollectLambda(flow, sendingCollector, semaphore)
            block.invoke()
        }
    }
}
