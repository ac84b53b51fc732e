/*
 * Writes each buffer into a channel while a shared running total, held in a Ref.LongRef, is kept
 * from passing limit; a buffer that would overshoot is written only up to the limit.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

class ChannelWriter(
    private val limit: Long,
    private val counter: Ref.LongRef,
    private val channel: WritableByteChannel
) : (ByteBuffer) -> Unit {

    override fun invoke(bb: ByteBuffer) {
        var remaining = limit - counter.element
        val bbRemaining = bb.remaining()
        // For example, with limit 100, counter 90 and 25 bytes left in bb, only 10 bytes are
        // written and the counter reaches 100. The other 15 stay unread in bb because its limit is
        // restored afterwards.
        if (remaining < bbRemaining) {
            // Narrows the buffer so that no more than the limit gets written
            val oldLimit = bb.limit()
            bb.limit(bb.position() + remaining.toInt())
            while (bb.hasRemaining()) {
                channel.write(bb)
            }
            bb.limit(oldLimit)
            counter.element += remaining
        } else {
            remaining = 0
            while (bb.hasRemaining()) {
                // Here remaining is reused to add up the bytes that write actually reports.
                remaining += channel.write(bb)
            }
            counter.element += remaining
        }
    }
}
