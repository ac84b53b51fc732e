/*
 * Wraps a single suspend call to the channel's w, passing null and zero.
 */
package unnamed

import io.ktor.utils.io.ByteBufferChannel

class ByteBufferChannelWriteContinuation(
    val channel: ByteBufferChannel
) {
    suspend fun invokeSuspend() {
        channel.w(null, 0)
    }
}
