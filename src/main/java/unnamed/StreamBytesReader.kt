/*
 * Reads a stream's bytes through the owner's source reader and returns null for a null stream.
 */
package unnamed

import java.io.InputStream

class StreamBytesReader(private val owner: ByteStreamLoader, private val stream: InputStream?) {
    fun read(): ByteArray? {
        return stream?.let {
            owner.source.reader.getBytes(it)
        }
    }
}
