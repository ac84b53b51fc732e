/*
 * Copies bytes from the look-ahead session into dst until the delimiter is reached, the delimiter
 * buffer has nothing left, or a batch copies nothing, adding each batch's size to copied.
 */
package unnamed

import io.ktor.utils.io.LookAheadSession
import io.ktor.utils.io.tryCopyUntilDelimiter

import java.nio.ByteBuffer

import kotlin.jvm.internal.Ref

@Suppress("FunctionName")
inline fun LookAheadSession.DelimitedCopyLambda(
    dst: ByteBuffer,
    delimiter: ByteBuffer,
    endOfDelimiterReached: Ref.BooleanRef,
    copied: Ref.IntRef
) {
    while (true) {
        val batch = tryCopyUntilDelimiter(dst, delimiter)
        if (batch != 0) {
            // A negative count signals that the delimiter was reached
            val actualBatch = if (batch >= 0) {
                batch
            } else {
                endOfDelimiterReached.element = true
                -batch
            }

            copied.element += actualBatch
            // A positive batch without the delimiter loops to copy more; for example, batches 5
            // then -3 leave copied at 8 and end the loop.
            if (!delimiter.hasRemaining() || endOfDelimiterReached.element) {
                break
            }
        } else {
            // A zero batch means nothing could be copied, so the loop stops here.
            break
        }
    }
}
