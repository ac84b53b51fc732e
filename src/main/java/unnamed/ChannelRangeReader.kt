/*
 * Reads a FileChannel into buffers up to an inclusive endPosition, sharing the byte count through
 * totalRead, and returns whether another read should follow.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import kotlin.jvm.internal.Ref

class ChannelRangeReader(
    private val endPosition: Long,
    private val totalRead: Ref.LongRef,
    private val channel: FileChannel
) : (ByteBuffer) -> Boolean {
    override fun invoke(buffer: ByteBuffer): Boolean {
        // E.g. endPosition 99, totalRead 90 gives remaining 10, so the limit caps the read at 10
        // bytes before being restored; false follows once 100 are counted or at EOF.
        val remaining = endPosition - totalRead.element + 1
        val bufferRemaining = buffer.remaining().toLong()

        val bytesRead = if (remaining < bufferRemaining) {
            val oldLimit = buffer.limit()
            buffer.limit(buffer.position() + remaining.toInt())
            val read = channel.read(buffer)
            buffer.limit(oldLimit)
            read
        } else {
            channel.read(buffer)
        }

        if (bytesRead > 0) {
            totalRead.element += bytesRead
        }

        return bytesRead != -1 && totalRead.element <= endPosition
    }
}
