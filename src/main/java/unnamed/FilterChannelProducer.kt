/*
 * Forwards the source channel into the producer while dropping the leading elements that pass the
 * predicate.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

internal class FilterChannelProducer(
    private val source: ReceiveChannel<Any?>,
    private val predicate: suspend (Any?) -> Boolean
) {
    suspend fun produce(producerScope: ProducerScope<Any?>) {
        val iterator = source.iterator()
        // For example, source 1, 2, 5, 3 with predicate x < 3 drops 1 and 2, sends 5 here, and
        // then sends 3 in the second loop.
        while (iterator.hasNext()) {
            val nextElement = iterator.next()
            val result = predicate(nextElement)
            if (!result) {
                // The first element that fails the predicate is sent, and so is everything after it.
                producerScope.send(nextElement)
                break
            }
        }
        // Keeps receiving from the same channel where the first loop stopped. If the source was
        // exhausted there, hasNext is false and nothing more is sent.
        val remaining = source.iterator()
        while (remaining.hasNext()) {
            producerScope.send(remaining.next())
        }
    }
}
