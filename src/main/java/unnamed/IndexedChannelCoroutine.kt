/*
 * Re-emits each channel element paired with its zero-based position in the order received.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <E> ProducerScope<IndexedValue<E>>.indexedChannel(channel: ReceiveChannel<E>) {
    var index = 0
    for (element in channel) {
        send(IndexedValue(index++, element))
    }
}
