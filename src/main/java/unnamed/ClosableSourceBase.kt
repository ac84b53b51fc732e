/*
 * Passes reads straight to the codec's source and gives subclasses a common end-of-stream step,
 * detachAndClose. One ForwardingTimeout per instance is both returned by timeout() and handed to
 * the codec when detaching.
 */
package unnamed

import java.io.IOException
import okhttp3.internal.http1.Http1ExchangeCodec
import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout

abstract class ClosableSourceBase(
    @JvmField val codec: Http1ExchangeCodec
) : Source {
    @JvmField var closed: Boolean = false

    @JvmField val timeout: ForwardingTimeout = ForwardingTimeout(codec.source.timeout())

    /**
     * Detaches the timeout and moves the codec from state 5 to state 6; does nothing when it is
     * already in state 6.
     */
    fun detachAndClose() {
        val codec = this.codec
        if (codec.state == 6) return
        if (codec.state != 5) throw IllegalStateException("state: ${codec.state}")
        codec.detachTimeout(timeout)
        codec.state = 6
    }

    /**
     * On a failed read, new exchanges on the connection are stopped and the stream detached before
     * the IOException is rethrown.
     */
    override fun read(sink: Buffer, byteCount: Long): Long = try {
        codec.source.read(sink, byteCount)
    } catch (e: IOException) {
        codec.connection.noNewExchanges()
        detachAndClose()
        throw e
    }

    final override fun timeout(): Timeout = timeout
}
