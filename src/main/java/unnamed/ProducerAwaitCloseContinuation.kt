/*
 * Suspends the producer until its channel is closed or cancelled, then runs onClose.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class ProducerAwaitCloseContinuation(private val producerScope: ProducerScope<Any?>, private val onClose: () -> Unit) {
    suspend fun run() {
        producerScope.awaitClose(onClose)
    }
}
