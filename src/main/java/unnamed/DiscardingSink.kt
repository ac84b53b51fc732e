/*
 * An okio Sink that drops written bytes by skipping them from the source buffer.
 */
package unnamed

import okio.Buffer
import okio.Sink
import okio.Timeout

internal class DiscardingSink : Sink {
    override fun close() {}
    override fun flush() {}

    override fun timeout(): Timeout = Timeout.NONE

    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }
}
