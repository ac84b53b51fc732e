/*
 * Collects the flow into the sending collector and releases one semaphore permit in finally, so
 * the permit comes back even when collection throws or is cancelled.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector
import kotlinx.coroutines.sync.Semaphore

public class SemaphoreFlowCollectLambda(private val flow: Flow<*>, private val downstream: SendingCollector<Any?>, private val semaphore: Semaphore) {
    suspend operator fun invoke(): Unit {
        try {
            flow.collect(downstream)
        } finally {
            semaphore.release()
        }
    }
}
