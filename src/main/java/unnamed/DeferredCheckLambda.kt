/*
 * A zero-argument function whose kind picks the check. Kind 0 reports a byte channel with fewer
 * than threshold readable bytes that is still open for reading. Kind 1 reports fewer than
 * threshold writable bytes while not closed. Any other kind asks a sticky-header layout manager
 * for the scroll vector at position threshold.
 */
package unnamed

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import io.ktor.utils.io.ByteChannelSequentialBase

class DeferredCheckLambda(
    val receiver: Any?,
    val threshold: Int,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> isBufferBelowThreshold()
            1 -> isBufferBelowThreshold()
            else -> (receiver as StickyHeaderLinearLayoutManager).computeScrollVectorForPosition(threshold)
        }
    }

    fun isBufferBelowThreshold(): Boolean {
        return when (kind) {
            0 -> {
                val channel = receiver as ByteChannelSequentialBase
                // With threshold 8, 3 readable bytes and the channel still open, this gives true;
                // once the channel is closed for reading, it gives false.
                channel.availableForRead < threshold && !channel.isClosedForRead
            }
            else -> {
                val channel = receiver as ByteChannelSequentialBase
                channel.availableForWrite < threshold && !channel.closed
            }
        }
    }
}
