/*
 * Suspends on channel.V with a null argument and returns the result untyped.
 */
package unnamed

import io.ktor.utils.io.ByteBufferChannel

suspend fun ByteBufferChannelSuspendContinuation(channel: ByteBufferChannel): Any =
    channel.V(null)
