/*
 * Copies a window of the source buffer into target when invoked and records the byte count in the
 * shared copied reference; if the source has no more than offset bytes remaining, nothing is
 * copied and copied keeps its old value.
 */
package unnamed

import io.ktor.utils.io.bits.Memory
import io.ktor.utils.io.bits.copyTo
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlin.math.min

class ByteBufferCopyLambda(
    private val offset: Long,
    private val length: Long,
    private val target: ByteBuffer,
    private val targetOffset: Long,
    private val copied: Ref.IntRef
) : (ByteBuffer) -> Unit {

    override fun invoke(buffer: ByteBuffer) {
        if (buffer.remaining()
                .toLong() > offset
        ) {
            // Works on a duplicate so the caller's buffer keeps its own position and limit.
            val duplicate =
                buffer.duplicate()
            duplicate.position(duplicate.position() + offset.toInt())
            val limit = duplicate.limit()
            // Caps the window at length bytes and at the room left after targetOffset; e.g. 10
            // remaining, offset 3, length 5 and room 2 copies 2 bytes.
            duplicate.limit(
                min(
                    duplicate.limit()
                        .toLong(), min(length, target.limit()
                        .toLong() - targetOffset) + duplicate.position()
                )
                    .toInt()
            )
            copied.element = duplicate.remaining()
            duplicate.copyTo(Memory(target), targetOffset.toInt())
            duplicate.limit(limit)
        }
    }

}
