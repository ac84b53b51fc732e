/*
 * Forwards to the producer, in order, only the channel elements that pass a suspending predicate.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

suspend fun <E> ProducerScope<E>.filterChannel(
    channel: ReceiveChannel<E>,
    predicate: suspend (E) -> Boolean,
) {
    // The loop ends when the source channel closes.
    for (element in channel) {
        if (predicate(element)) {
            send(element)
        }
    }
}
