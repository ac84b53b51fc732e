/*
 * Adapts a blocking ReadableByteChannel to a ktor Input, which calls fill to read bytes into
 * pooled buffer memory and closeSource to close the channel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.sliceSafe
import io.ktor.utils.io.core.Input
import io.ktor.utils.io.core.internal.ChunkBuffer
import io.ktor.utils.io.pool.ObjectPool
import java.nio.channels.ReadableByteChannel
import java.nio.channels.SelectableChannel

class BlockingChannelInput(val channel: ReadableByteChannel, pool: ObjectPool<ChunkBuffer>) :
    Input(pool = pool) {
    init {
        // Only blocking channels are accepted, since a non-blocking read can return 0, which Input
        // reads as end of input.
        require(!(channel is SelectableChannel && !channel.isBlocking)) { "Non-blocking channels are not supported" }
    }

    override fun fill(destination: Memory, offset: Int, length: Int): Int {
        // The slice limits the read to length bytes starting at offset.
        val dst = destination.buffer.sliceSafe(offset, length)
        // At end of stream read returns -1, which becomes 0, the end-of-input value for fill.
        return channel.read(dst).coerceAtLeast(0)
    }

    override fun closeSource() {
        channel.close()
    }
}
