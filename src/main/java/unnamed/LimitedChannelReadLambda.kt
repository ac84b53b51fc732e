/*
 * Reads from a channel into a buffer without exceeding a byte limit shared across calls, adding
 * each count to the shared counter or setting the shared EOF flag on -1.
 */
package unnamed

import java.nio.ByteBuffer
import java.nio.channels.ReadableByteChannel
import kotlin.jvm.internal.Ref

internal class LimitedChannelReadLambda(
    private val `$limit`: Long,
    private val `$bytesRead`: Ref.LongRef,
    private val `$this_limitedReadBytesFrom`: ReadableByteChannel,
    private val `$eof`: Ref.BooleanRef
) : (ByteBuffer) -> Unit {
    override fun invoke(buffer: ByteBuffer) {
        val remainingReadable = `$limit` - `$bytesRead`.element
        if (remainingReadable < buffer.remaining()) {
            val originalLimit = buffer.limit()
            // Example: limit 100, 90 read, 32 free gives a limit of position+10, so at most 10
            // bytes arrive; toInt fits because the value is below remaining().
            buffer.limit(buffer.position() + remainingReadable.toInt())
            val bytesRead = `$this_limitedReadBytesFrom`.read(buffer)
            if (bytesRead == -1) `$eof`.element = true else `$bytesRead`.element += bytesRead.toLong()
            buffer.limit(originalLimit)
        } else {
            val bytesRead = `$this_limitedReadBytesFrom`.read(buffer)
            if (bytesRead == -1) `$eof`.element = true else `$bytesRead`.element += bytesRead.toLong()
        }
    }
}
