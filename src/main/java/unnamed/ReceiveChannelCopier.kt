/*
 * Producer body that forwards each element received from the source channel into the producer
 * scope, suspending on both sides, and returns once the channel is closed and drained.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

class ReceiveChannelCopier(private val channel: ReceiveChannel<Any?>) :
    suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val iterator = channel.iterator()
        while (iterator.hasNext()) {
            val element = iterator.next()
            scope.send(element)
        }
    }
}
