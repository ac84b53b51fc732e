/*
 * Adapts a ByteWriteChannel to the OutputStream API by handing each write, flush and close to a
 * loop object built from the job and this stream. All public methods are synchronized, so calls
 * from several threads reach the loop one at a time.
 */
package unnamed

import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.jvm.javaio.CloseToken
import io.ktor.utils.io.jvm.javaio.FlushToken
import io.ktor.utils.io.jvm.javaio.`OutputAdapter$loop$1`
import java.io.IOException
import java.io.OutputStream
import kotlinx.coroutines.Job

class ByteChannelOutputStream(val channel: ByteWriteChannel, job: Job?) : OutputStream() {
    private val loop = `OutputAdapter$loop$1`(job, this)
    /**
     * Created on the first single-byte write and reused after that; the reuse relies on that write
     * holding the lock until submitAndAwait returns.
     */
    private var buffer: ByteArray? = null

    @Synchronized
    @Throws(IOException::class)
    override fun close() {
        try {
            // The close token is submitted before the loop is shut down, and a failure from either
            // step surfaces as an IOException.
            loop.submitAndAwait(CloseToken)
            loop.shutdown()
        } catch (cause: Throwable) {
            throw IOException(cause)
        }
    }

    @Synchronized
    override fun flush() {
        loop.submitAndAwait(FlushToken)
    }

    @Synchronized
    override fun write(b: Int) {
        val array = buffer ?: ByteArray(1).also { buffer = it }
        array[0] = b.toByte()

        loop.submitAndAwait(array, 0, 1)
    }

    @Synchronized
    override fun write(b: ByteArray?, off: Int, len: Int) {
        loop.submitAndAwait(b!!, off, len)
    }
}
