/*
 * Flattens a channel of channels in order: each source element is turned into a channel by
 * transform, and that channel is drained into the producer before the next source element is read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "SUPERTYPE_IS_EXTENSION_FUNCTION_TYPE")
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.toChannel

// Producer body: maps each received element to a channel and forwards that channel's elements
class ChannelMapProducer(
    private val channel: ReceiveChannel<Any?>,
    private val transform: suspend (Any?) -> ReceiveChannel<Any?>
) : (suspend ProducerScope<Any?>.() -> Unit) {
    override suspend fun invoke(p1: ProducerScope<Any?>): Unit {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            val mapped = transform(element)
            // toChannel sends every element until mapped closes, so a mapped channel that never
            // closes stops the outer loop.
            mapped.toChannel(p1)
        }
    }
}
