/*
 * Producer body that pairs each channel element, in order, with the next element of other and
 * sends the transformed pair.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

fun <E, R, V> zipChannels(
    other: ReceiveChannel<R>,
    channel: ReceiveChannel<E>,
    transform: (E, R) -> V
): suspend ProducerScope<V>.() -> Unit = {
    val otherIterator = other.iterator()
    // Elements of channel without a counterpart in other are skipped
    channel.consumeEach { element ->
        if (otherIterator.hasNext()) {
            // hasNext waits for other, so the slower channel sets the pace.
            send(transform(element, otherIterator.next()))
        }
    }
}
