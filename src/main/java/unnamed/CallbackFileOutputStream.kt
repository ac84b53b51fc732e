/*
 * Wraps a FileOutputStream so that each write and flush passes straight through to it. Closing
 * also tells a FileCacheCallback, once the inner stream's close has run.
 */
package unnamed

import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

public class CallbackFileOutputStream(private val innerStream: FileOutputStream, private val callback: FileCacheCallback) : OutputStream() {

    @Throws(IOException::class)
    override fun close() {
        // The finally block runs onClose even if the inner close throws, and that exception still
        // propagates afterwards. Calling close twice calls onClose twice.
        try {
            innerStream.close()
        } finally {
            callback.onClose()
        }
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        innerStream.write(buffer, offset, length)
    }

    @Throws(IOException::class)
    override fun write(buffer: ByteArray) {
        innerStream.write(buffer)
    }

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        innerStream.write(oneByte)
    }

    @Throws(IOException::class)
    override fun flush() {
        innerStream.flush()
    }
}
