/*
 * Forwards each channel element to the producer scope when the predicate accepts it; the
 * zero-based index counts every received element, rejected ones included.
 */
@file:Suppress("SUPERTYPE_IS_EXTENSION_FUNCTION_TYPE")
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class ChannelFilterIndexedProducer<T>(
    val channel: ReceiveChannel<T>,
    val predicate: suspend (index: Int, T) -> Boolean,
) : suspend ProducerScope<T>.() -> Unit {
    override suspend fun invoke(scope: ProducerScope<T>) {
        var index = 0
        for (e in channel) {
            if (predicate(index++, e)) scope.send(e)
        }
    }
}
