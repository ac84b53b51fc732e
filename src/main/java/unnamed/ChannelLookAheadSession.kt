/*
 * Gives look-ahead access to the buffered bytes of a ByteChannelSequentialJVM without copying.
 * Every method first rethrows the channel's close cause. awaitAtLeast suspends until bytes arrive,
 * consumed discards them, and request shows the head chunk as a ByteBuffer view.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import io.ktor.utils.io.ByteChannelSequentialJVM
import io.ktor.utils.io.LookAheadSuspendSession
import java.nio.ByteBuffer

class ChannelLookAheadSession(
    val channel: ByteChannelSequentialJVM
) : LookAheadSuspendSession {

    override suspend fun awaitAtLeast(number: Int): Boolean {
        channel.closedCause?.let { throw it }
        return channel.await(number)
    }

    override fun consumed(number: Int) {
        channel.closedCause?.let { throw it }
        channel.discard(number)
    }

    override fun request(skip: Int, atLeast: Int): ByteBuffer? {
        channel.closedCause?.let { throw it }

        if (channel.isClosedForRead) {
            return null
        }

        if (channel.readable.endOfInput) {
            channel.prepareFlushedBytes()
        }
        val head = channel.readable.head
        // Only the head chunk counts. With readPosition 10, writePosition 20, skip 4 and atLeast
        // 8, it holds 10 bytes, fewer than 12, so the result is null.
        if (head.writePosition - head.readPosition < atLeast + skip) {
            return null
        }
        val buffer = head.memory.buffer.slice()
        (buffer as java.nio.Buffer).position(head.readPosition + skip)
        (buffer as java.nio.Buffer).limit(head.writePosition)
        return buffer
    }
}
