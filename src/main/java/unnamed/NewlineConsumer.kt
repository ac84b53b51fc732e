/*
 * Skips one line-feed byte (10) at the buffer's position by advancing past it and setting the flag
 * to true.
 */
package unnamed

import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref

class NewlineConsumer(private val isPrematureEof: Ref.BooleanRef) : (ByteBuffer) -> Unit {

    override fun invoke(buffer: ByteBuffer) {
        if (buffer.get(buffer.position()).toInt() == 10) {
            buffer.position(buffer.position() + 1)
            isPrematureEof.element = true
        }
    }
}
