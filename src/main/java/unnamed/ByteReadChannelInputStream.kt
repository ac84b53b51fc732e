package unnamed

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.jvm.javaio.`InputAdapter$loop$1`
import kotlinx.coroutines.Job
import java.io.InputStream

class ByteReadChannelInputStream(
    private val channel: ByteReadChannel,
    job: Job
) : InputStream() {
    /**
     * Child of the given job; cancelled on [close] unless already completed.
     */
    private val job = Job(job)
    /**
     * Performs the blocking reads from [channel] for this stream.
     */
    private val loop: `InputAdapter$loop$1` = `InputAdapter$loop$1`(job, this)
    /**
     * A byte array that is re-used for all single-byte [read] calls.
     * Allocated upon first call to [read].
     */
    private var singleByteBuffer: ByteArray? = null

    /**
     * Reads one byte.
     * Thread safe due to [Synchronized]
     */
    override fun read(): Int = synchronized(this) {
        // Thread safe because function is Synchronized.
        val singleByteBuffer = singleByteBuffer ?: ByteArray(1).also {
            singleByteBuffer = it
        }

        // Blocks the caller until the loop returns; any count other than 1 or -1 (end of stream)
        // is treated as an error.
        val bytesRead = loop.submitAndAwait(singleByteBuffer, 0, 1)
        when (bytesRead) {
            -1 -> -1
            // Masking keeps the result in 0..255 as InputStream requires; a byte 0xFF would
            // otherwise become -1 and read as end of stream.
            1 -> singleByteBuffer[0].toInt() and 0xff
            else -> throw IllegalStateException("Expected a single byte or EOF. Got $bytesRead bytes.")
        }
    }

    /**
     * Reads up to [len] bytes into [data] starting at [off].
     * Thread safe due to [Synchronized]
     */
    override fun read(data: ByteArray, off: Int, len: Int): Int = synchronized(this) {
        loop.submitAndAwait(data, off, len)
    }

    /**
     * Cancels the underlying [ByteReadChannel] and [job], and shuts down [loop].
     * Thread safe due to [Synchronized]
     */
    override fun close() = synchronized(this) {
        super.close()
        channel.cancel()
        // Only an unfinished job is cancelled; a completed job is left as it is.
        if (!job.isCompleted) {
            job.cancel()
        }
        loop.shutdown()
    }

    /**
     * Number of bytes currently available for read in the underlying [ByteReadChannel].
     */
    override fun available(): Int = channel.availableForRead
}
