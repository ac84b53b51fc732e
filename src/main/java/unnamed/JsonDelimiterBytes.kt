/*
 * Precomputes the bytes for the JSON delimiters "[", "]" and "," in the given charset, so they are
 * encoded once and not per write.
 */
package unnamed

import io.ktor.utils.io.charsets.encodeToByteArray

import java.nio.charset.Charset

import kotlin.text.Charsets

class JsonDelimiterBytes(charset: Charset) {
    val openBracket: ByteArray = if (charset == Charsets.UTF_8) {
        "[".encodeToByteArray()
    } else {
        // A charset other than UTF-8 uses a new encoder over the single character from index 0 to
        // 1.
        charset.newEncoder().encodeToByteArray("[", 0, 1)
    }
    val closeBracket: ByteArray = if (charset == Charsets.UTF_8) {
        "]".encodeToByteArray()
    } else {
        charset.newEncoder().encodeToByteArray("]", 0, 1)
    }
    val comma: ByteArray = if (charset == Charsets.UTF_8) {
        ",".encodeToByteArray()
    } else {
        charset.newEncoder().encodeToByteArray(",", 0, 1)
    }
}
