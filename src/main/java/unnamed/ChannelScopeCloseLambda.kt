/*
 * Runs a producer block inside a child coroutine scope and then closes the channel, either
 * normally or with the error the block threw.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope

internal class ChannelScopeCloseLambda(
    private val channel: Channel<Any?>,
    private val block: Function2<Any?, Any?, Any?>
) {
    suspend fun run() {
        try {
            // coroutineScope returns only after every child started by the block finishes, so the
            // close below cannot come before the producers are done.
            coroutineScope(SimpleProducerBlock(channel, block))
            channel.close()
        } catch (e: Throwable) {
            // Closing with the caught Throwable makes receivers see that exception instead of a
            // normal end of stream.
            channel.close(e)
        }
    }
}
