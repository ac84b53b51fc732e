/*
 * Writes the content body to the channel through a character writer in the given charset; use
 * closes the writer whether the body returns or throws.
 */
package unnamed

import io.ktor.http.content.WriterContent
import io.ktor.util.cio.writer
import io.ktor.utils.io.ByteWriteChannel
import java.nio.charset.Charset

class WriterContentWriter(
    val channel: ByteWriteChannel,
    val charset: Charset,
    val content: WriterContent
) {
    suspend fun writeTo() {
        channel.writer(charset).use {
            content.body(it)
        }
    }
}
