/*
 * Wraps the codec-backed base source. The first -1 from the base read sets endOfStream and calls
 * detachAndClose, and later reads return -1 without touching the base. close calls detachAndClose
 * only if the end was never reached, so each path detaches at most once. Any read after close
 * throws "closed".
 */
package unnamed

import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer

class FixedLengthSource(
    codec: Http1ExchangeCodec
) : ClosableSourceBase(codec) {
    var endOfStream = false

    override fun read(
        sink: Buffer,
        byteCount: Long
    ): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }
        if (endOfStream) return -1L

        val bytesRead = super.read(sink, byteCount)
        if (bytesRead == -1L) {
            endOfStream = true
            detachAndClose()
            return -1L
        }
        return bytesRead
    }

    override fun close() {
        if (closed) return

        if (!endOfStream) {
            detachAndClose()
        }

        closed = true
    }
}
