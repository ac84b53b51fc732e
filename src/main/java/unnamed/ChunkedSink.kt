/*
 * Wraps an HTTP/1 codec's sink so that each write is framed as a chunk of chunked transfer
 * encoding: hex length, CRLF, data, CRLF. Closing writes the terminating zero-length chunk once,
 * detaches the forwarding timeout and moves the codec to its next state. Calls to write after
 * close throw, while close and flush after close do nothing.
 */
package unnamed

import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

class ChunkedSink(
    codec: Http1ExchangeCodec
) : Sink {

    private val timeout: ForwardingTimeout
    private var closed: Boolean = false
    private val codec: Http1ExchangeCodec

    init {
        timeout = ForwardingTimeout(codec.sink.timeout())
        this.codec = codec
    }

    override fun timeout(): Timeout {
        return timeout
    }

    @Synchronized
    override fun close() {
        if (closed) {
            return
        }
        closed = true
        codec.sink.writeUtf8("0\r\n\r\n")
        // Detaching happens after the terminator is written, so that final write still runs under
        // this sink's timeout.
        codec.detachTimeout(timeout)
        // Ready to read the response headers
        codec.state = 3
    }

    @Synchronized
    override fun flush() {
        if (closed) {
            return
        }
        codec.sink.flush()
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (closed) {
            throw IllegalStateException("closed")
        }
        // Skipped because an empty chunk would be read as the end of the body.
        if (byteCount == 0L) {
            return
        }
        // For example, 26 bytes go out as "1a", CRLF, the 26 bytes, then CRLF.
        codec.sink.writeHexadecimalUnsignedLong(byteCount)
        codec.sink.writeUtf8("\r\n")
        codec.sink.write(source, byteCount)
        codec.sink.writeUtf8("\r\n")
    }
}
