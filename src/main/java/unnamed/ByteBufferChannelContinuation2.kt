/*
 * Calls ByteBufferChannel.m with the channel, a null and four zero longs.
 */
package unnamed

import io.ktor.utils.io.ByteBufferChannel

suspend fun ByteBufferChannelContinuation2(channel: ByteBufferChannel): Any =
    ByteBufferChannel.m(channel, null, 0L, 0L, 0L, 0L)
