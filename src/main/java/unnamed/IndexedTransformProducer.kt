/*
 * Forwards each element of source to the producer scope after transforming it with its zero-based
 * position, in order, until source is closed.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class IndexedTransformProducer(
    private val source: ReceiveChannel<Any?>,
    private val transform: suspend (index: Int, Any?) -> Any?,
) {

    suspend fun produce(producerScope: ProducerScope<Any?>) {
        var index = 0
        for (element in source) {
            producerScope.send(transform(index++, element))
        }
    }
}
